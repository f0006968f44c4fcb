// Stand-in for the ad library's exit / enjoy dialog closed listener (shortened name c.a.i.a_2.d_2).
package c.a.i.a_2;

public interface d_2 {
    void a(boolean isClosed);
}
