/*
 * Hands out the BaseManage request interface built by Retrofit with Gson conversion and RxJava 2
 * call adapters. One instance is cached together with the base URL it was built for.
 */
package com.lansario.wz.util;

import com.lansario.wz.base.MyApp;
import com.lansario.wz.bases.BaseManage;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求接口实例，按MyApp.connection地址创建，地址不变时复用同一个实例
 */
public class RetrofitUtil {

    private static BaseManage baseManage;
    private static String baseUrl;

    /**
     * Synchronized so the cached interface and its URL are checked and replaced together across
     * threads.
     */
    public static synchronized BaseManage getInstence() {
        String url = MyApp.connection.endsWith("/") ? MyApp.connection : MyApp.connection + "/";
        // The comparison uses the normalized form, so a setting that differs only by the trailing
        // slash reuses the cached interface. Any other change to MyApp.connection rebuilds it.
        if (baseManage == null || !url.equals(baseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseManage = retrofit.create(BaseManage.class);
            baseUrl = url;
        }
        return baseManage;
    }
}
