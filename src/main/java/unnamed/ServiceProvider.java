package unnamed;

import com.teldelio.schedule.data.WeekClasses;
import com.teldelio.schedule.data.WeekClassesItem;
import com.teldelio.schedule.http.response.TodayStudyWord;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonLiteralSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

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
                OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS).writeTimeout(15L, TimeUnit.SECONDS).addInterceptor(new RequestInterceptor());
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger(2));
                loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                return builder.addInterceptor(loggingInterceptor).build();
            }
            case 1:
                return new Retrofit.Builder().baseUrl("https://api.example/").client((OkHttpClient) NetworkModule.okHttpClient.getValue()).addConverterFactory(KotlinSerializationConverterFactory.create(NetworkModule.json, MediaType.Companion.get("application/json; charset=UTF8"))).build();
            case 2:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 3:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 4:
                return JsonLiteralSerializer.INSTANCE.getDescriptor();
            case 5:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 6:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 7:
                return new PigeonCodec(1);
            case 10:
                return TodayStudyWord.Companion.serializer();
            case 11:
                return WeekClasses.Companion.serializer();
            default:
                return WeekClassesItem.Companion.serializer();
        }
    }
}
