/*
 * Builds and caches Retrofit service proxies. init reads the base URL from manifest metadata.
 * getService lazily builds a single Retrofit with a plain OkHttpClient, Gson conversion and a
 * custom call adapter, then keeps one proxy per interface class. init must run before the first
 * getService, because Retrofit is built only once, with whatever baseUrl holds at that moment.
 */
package com.solneto.xbqcore.net;

import com.solneto.xbqcore.utils.AppUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络服务工厂。服务地址取自 manifest 的 meta-data API_BASE_URL（init 时读取）。
 * Java 接口直接返回 ApiResponse/DataResponse：在调用线程上同步执行；Kotlin 的 suspend 接口由 Retrofit 自己处理。
 */
public class HttpUtils {
    private static String baseUrl;
    private static Retrofit retrofit;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void init() {
        baseUrl = AppUtils.getMetaData("API_BASE_URL");
    }

    /**
     * Synchronized so that concurrent first calls build one Retrofit and one proxy per class.
     */
    public static synchronized <T> T getService(Class<T> serviceClass) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(new SyncCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        Object service = services.get(serviceClass);
        if (service == null) {
            service = retrofit.create(serviceClass);
            services.put(serviceClass, service);
        }
        // Class.cast returns the cached proxy typed as the requested interface.
        return serviceClass.cast(service);
    }

    /**
     * 返回类型不是 Call 的接口：执行请求并返回响应体，请求失败时返回 success 为 false 的响应
     */
    private static class SyncCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit fall back to its built-in handling for Call returns.
            // Kotlin suspend methods also pass through that handling.
            if (getRawType(returnType) == Call.class) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The full declared type goes to Gson, so a body parses straight into a type
                    // such as DataResponse<List<ProductVO>>.
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    try {
                        // execute() blocks the calling thread until the response arrives.
                        Response<Object> response = call.execute();
                        if (!response.isSuccessful()) {
                            // A non-2xx status is turned into an IOException so it shares the
                            // failure path below.
                            throw new IOException("HTTP " + response.code());
                        }
                        return response.body();
                    } catch (IOException e) {
                        // The failure object matches the declared raw type, so callers expecting
                        // DataResponse get one, and its getData() returns null.
                        ApiResponse failed = getRawType(returnType) == DataResponse.class ? new DataResponse<>() : new ApiResponse();
                        failed.message = "网络错误";
                        return failed;
                    }
                }
            };
        }
    }
}
