package c.p.a.a.googleplay;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitClient {

    public static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        if (retrofit==null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // BASIC logging writes request lines and response status without headers or bodies; no
            // converter is added, so services return raw ResponseBody.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://play.google.com/")
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    public static <T> T createService(Class<T> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

}
