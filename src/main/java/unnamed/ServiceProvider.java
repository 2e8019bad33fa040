/*
 * Function0 whose invoke builds one object chosen by type: an OkHttpClient, a Retrofit instance
 * wired to the shared client and Json, or a kotlinx serializer. Types 0 and 1 form the network
 * stack and types 10 and 11 pick specific serializers. Every other value falls to the
 * WeekClassesItem serializer, so type 5 also returns it.
 */
package unnamed;

import com.teldelio.schedule.data.WeekClasses;
import com.teldelio.schedule.data.WeekClassesItem;
import com.teldelio.schedule.http.response.TodayStudyWord;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class ServiceProvider implements Function0<Object> {
    public final int type;

    public ServiceProvider(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // Connect, read and write timeouts are each 15 seconds. RequestInterceptor is
                // added before the logger, so the logger sees requests after RequestInterceptor
                // has handled them.
                OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS).writeTimeout(15L, TimeUnit.SECONDS).addInterceptor(new RequestInterceptor());
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger(2));
                loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                return builder.addInterceptor(loggingInterceptor).build();
            }
            case 1:
                // Takes the client from NetworkModule.okHttpClient.getValue() instead of building
                // a new one.
                return new Retrofit.Builder().baseUrl("https://api.example/").client((OkHttpClient) NetworkModule.okHttpClient.getValue()).addConverterFactory(KotlinSerializationConverterFactory.create(NetworkModule.json, MediaType.Companion.get("application/json; charset=UTF8"))).build();
            case 10:
                return TodayStudyWord.Companion.serializer();
            case 11:
                return WeekClasses.Companion.serializer();
            default:
                return WeekClassesItem.Companion.serializer();
        }
    }
}
