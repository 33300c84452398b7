package com.lansario.wz.bases;

import com.lansario.wz.activity.home.HomeVideoBean;
import com.lansario.wz.activity.home.InsertArticleBean;
import com.lansario.wz.activity.login.AppVersionBean;
import com.lansario.wz.activity.login.LoginBean;
import com.lansario.wz.activity.personal.CityRankingBean;
import com.lansario.wz.activity.personal.StoreRankingBean;
import com.lansario.wz.activity.personal.UserInfoBean;
import com.lansario.wz.activity.registered.FindDeptByCodeBean;
import com.lansario.wz.activity.splash.AgreementBean;
import com.lansario.wz.activity.withdrawal.WithdrawalBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BaseManage {

    /**
     * @return 注册
     */
    @Headers("Content-Type: application/json")
    @POST("login/register")
    Observable<BaseEntity<LoginBean>> registered(@Body RequestBody params);

    /**
     * @return 微信登录
     */
    @Headers("Content-Type: application/json")
    @POST("login/wxLogin")
    Observable<BaseEntity<LoginBean>> getWxLogin(@Body RequestBody params);

    /**
     * @return 登录
     */
    @POST("login/login")
    Observable<BaseEntity<LoginBean>> login(@Body RequestBody params);

    /**
     * @return 根据邀请码找科室
     */
    @POST("login/findDeptByCode")
    Observable<BaseEntity<FindDeptByCodeBean>> findDeptByCode(@Body RequestBody params);

    /**
     * @param params 手机号码
     * @return 获取验证码
     */
    @FormUrlEncoded
    @POST("login/sendSms")
    Observable<BaseEntity> verificationCode(@FieldMap Map<String, Object> params);

    /**
     * @param token token
     * @param map   视频id
     * @return 点赞
     */
    @FormUrlEncoded
    @POST("video/likeArticle")
    Observable<BaseEntity> getHeart(@Header("token") String token, @FieldMap Map<String, Object> map);

    /**
     * @param token token
     * @param map   视频id
     * @return 取消点赞
     */
    @FormUrlEncoded
    @POST("video/cancelLikeArticle")
    Observable<BaseEntity> getcancelHeart(@Header("token") String token, @FieldMap Map<String, Object> map);

    /**
     * @param token token
     * @return 设备唯一参数
     */
    @FormUrlEncoded
    @POST("appversion/updateAppEquipment")
    Observable<BaseEntity> getUpdateAppEquipment(@Header("token") String token, @FieldMap Map<String, Object> map);

    /**
     * @param token token
     * @param map   视频id
     * @return 插入浏览次数
     */
    @FormUrlEncoded
    @POST("video/insertArticleView")
    Observable<BaseEntity<InsertArticleBean>> getInsertArticleView(@Header("token") String token, @FieldMap Map<String, Object> map);

    /**
     * @param token token
     * @param map   容器vid
     * @return 获取视频切换视频
     */
    @FormUrlEncoded
    @POST("video/getVideo")
    Observable<BaseEntity<HomeVideoBean>> getVideo_current_id(@Header("token") String token, @FieldMap Map<String, Object> map);

    /**
     * @param token token
     * @return 获取视频
     */
    @POST("video/getVideo")
    Observable<BaseEntity<HomeVideoBean>> getVideo(@Header("token") String token);

    /**
     * 获取协议
     */
    @POST("login/agreement")
    Observable<BaseEntity<AgreementBean>> getAgreement();

    /**
     * 分享文章
     *
     * @param token token
     * @param map   视频id
     **/
    @FormUrlEncoded
    @POST("video/shareArticle")
    Observable<BaseEntity> getShareArticle(@Header("token") String token, @FieldMap Map<String, Object> map);

    /**
     * app分享文章
     *
     * @param token token
     * @param map   视频id
     **/
    @FormUrlEncoded
    @POST("video/appShareArticle")
    Observable<BaseEntity> getAppShareArticle(@Header("token") String token, @FieldMap Map<String, Object> map);


    /**
     * @param token token
     * @return 表示app是否上架表示
     */
    @Headers("Content-Type:text/plain")
    @POST("appversion/appBook")
    Observable<BaseEntity> getAppBook(@Header("token") String token, @Body RequestBody params);

    /**
     * @param map 系统号
     * @return app版本
     */
    @FormUrlEncoded
    @POST("appversion/getAppVersion")
    Observable<BaseEntity<AppVersionBean>> getAppVersion(@FieldMap Map<String, Object> map);

    /**
     * @param token token
     * @return 用户信息
     */
    @POST("me/getUserInfo")
    Observable<BaseEntity<UserInfoBean>> getUserInfo(@Header("token") String token);

    /**
     * @param token token
     * @return 城市排名
     */
    @POST("me/getRankingByCity")
    Observable<BaseEntity<CityRankingBean>> cityRanking(@Header("token") String token, @Body RequestBody params);

    /**
     * @param token token
     * @return 店铺排名
     */
    @FormUrlEncoded
    @POST("me/getRankingByShop")
    Observable<BaseEntity<StoreRankingBean>> storeRanking(@Header("token") String token, @FieldMap Map<String, Object> map);

    /**
     * @param token token
     * @return 更新用户信息
     */
    @Headers("Content-Type: application/json")
    @POST("me/updateUser")
    Observable<BaseEntity> updateUser(@Header("token") String token, @Body RequestBody params);

    /**
     * @param token token
     * @return 提现
     */
    @POST("me/withdrawal")
    Observable<BaseEntity> getWithdraw(@Header("token") String token, @Body RequestBody params);

    /**
     * @param token token
     * @return 提现记录
     */
    @POST("me/getWithdrawlog")
    Observable<BaseEntity<List<WithdrawalBean>>> getWithdrawlog(@Header("token") String token, @Body RequestBody params);

}
