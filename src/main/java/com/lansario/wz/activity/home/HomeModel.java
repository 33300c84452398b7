/*
 * Sends the home screen's network requests through the shared Retrofit service and turns each
 * reply into a single callback. Every method puts its parameters in a map, runs the call on the io
 * scheduler and delivers the result on the Android main thread. A reply with code 0 goes to
 * requestSuccess, in most methods only if its payload is also non-empty; anything else goes to
 * requestError. Each call is tagged with an integer type that the receiver switches on to tell the
 * requests apart. Both feed requests share type 1, and the like, unlike and share-count requests
 * share type 2. Transport failures are reported with code 0 and a fixed message chosen by
 * exception class.
 */
package com.lansario.wz.activity.home;

import com.google.gson.JsonParseException;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.bases.BaseEntity;
import com.lansario.wz.util.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import retrofit2.HttpException;

class HomeModel {
    /**
     * Receiver of every outcome, set once in the constructor; it is called on the main thread
     * because each chain observes on AndroidSchedulers.mainThread(), so it may update views
     * directly.
     */
    private RequestCallBack callBack;

    /**
     * The callback is used without a null check in every handler, so passing null only fails
     * later, when the first reply or error arrives.
     */
    HomeModel(RequestCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * 首页视频
     */
    void getVideo(String token) {
        // Initial feed load with nothing but the token; the request starts as soon as subscribe is
        // called, runs on the io scheduler and reports on the main thread.
        RetrofitUtil.getInstence().getVideo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<HomeVideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<HomeVideoBean> data) {
                        // Only code 0 counts as success; any other code is forwarded with the
                        // server's own code and message under type 1.
                        if (data.getCode() == 0) {
                            // Code 0 is not enough: the payload must be non-null and its
                            // toString() non-empty, otherwise the reply goes to requestError with
                            // code 0 and the server's message.
                            if (data.getData() != null && data.getData().toString().length() > 0) {
                                // page is set here, not read from the reply, because both feed
                                // requests report as type 1; the receiver can tell the initial
                                // load (0) from a request by current_id (1) only through this
                                // field.
                                data.getData().setPage(0);  //0是代表首页刷新
                                callBack.requestSuccess(1, data.getData());
                            } else {
                                callBack.requestError(1, data.getCode(), data.getMessage());
                            }
                        } else {
                            // A non-zero code skips the payload check entirely.
                            callBack.requestError(1, data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Picks a message by exception class, checked in order: an HTTP status
                        // error, a Gson or org.json parse error, a refused connection, and for any
                        // other Throwable, such as a socket timeout, the timeout message.
                        String result = null;
                        if (e instanceof HttpException) {
                            result = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            result = "解析错误";
                        } else if (e instanceof ConnectException) {
                            result = "连接失败，请检查网络连接";
                        } else {
                            result = "网络请求超时,请检查您的网络";
                        }
                        // Transport failures are reported with code 0 and the chosen message; type
                        // 1 keeps them on the feed's error path, where the receiver shows the
                        // message to the user.
                        callBack.requestError(1, 0, result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载更多
     */
    void getVideo_current_id(int current_id,String token) {
        // The cursor goes under the key current_id; whatever int the caller passes, 0 included, is
        // sent as is.
        Map<String, Object> map = new HashMap<>();
        map.put("current_id", current_id);

        // Same request pattern as getVideo, with the parameter map added after the token.
        RetrofitUtil.getInstence().getVideo_current_id(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<HomeVideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<HomeVideoBean> data) {
                        if (data.getCode() == 0) {
                            if (data.getData() != null && data.getData().toString().length() > 0) {
                                // Every reply from this method reads page 1, including those
                                // triggered by the presenter's pull-to-refresh listener, which
                                // also routes through here.
                                data.getData().setPage(1); //1是代表加载更多
                                callBack.requestSuccess(1, data.getData());
                            } else {
                                // An empty payload with code 0 is still an error, reported with
                                // the server's code and message.
                                callBack.requestError(1, data.getCode(), data.getMessage());
                            }
                        } else {
                            callBack.requestError(1, data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same exception-to-message mapping as the initial load; anything
                        // unmatched falls through to the timeout text.
                        String result = null;
                        if (e instanceof HttpException) {
                            result = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            result = "解析错误";
                        } else if (e instanceof ConnectException) {
                            result = "连接失败，请检查网络连接";
                        } else {
                            result = "网络请求超时,请检查您的网络";
                        }
                        // Also type 1, so feed failures of either kind reach the same branch in
                        // the receiver.
                        callBack.requestError(1, 0, result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 喜欢心形
     */
    void getHeart(int id, String token) {
        // The video id is sent under the key id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        RetrofitUtil.getInstence().getHeart(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        // Code 0 plus a non-empty payload is success; the payload goes to
                        // requestSuccess as type 2.
                        if (data.getCode() == 0) {
                            if (data.getData() != null && data.getData().toString().length() > 0) {
                                callBack.requestSuccess(2, data.getData());
                            } else {
                                // A code-0 reply with an empty payload is treated as a failed
                                // like.
                                callBack.requestError(2, data.getCode(), data.getMessage());
                            }
                        } else {
                            callBack.requestError(2, data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are classified exactly as in the feed requests and reported as
                        // type 2 with code 0.
                        String result = null;
                        if (e instanceof HttpException) {
                            result = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            result = "解析错误";
                        } else if (e instanceof ConnectException) {
                            result = "连接失败，请检查网络连接";
                        } else {
                            result = "网络请求超时,请检查您的网络";
                        }
                        callBack.requestError(2, 0, result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 取消喜欢心形
     */
    void getcancelHeart(int id,String token) {
        // Uses the same id key as getHeart but a different service method.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        RetrofitUtil.getInstence().getcancelHeart(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        // Unlike getHeart, the payload is not checked: code 0 alone means success,
                        // so requestSuccess may receive null data.
                        if (data.getCode() == 0) {
                            callBack.requestSuccess(2, data.getData());
                        } else {
                            callBack.requestError(2, data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String result = null;
                        if (e instanceof HttpException) {
                            result = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            result = "解析错误";
                        } else if (e instanceof ConnectException) {
                            result = "连接失败，请检查网络连接";
                        } else {
                            result = "网络请求超时,请检查您的网络";
                        }
                        // Type 2 again, so a failed unlike and a failed like look the same to the
                        // receiver.
                        callBack.requestError(2, 0, result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }





    /**
     * 分享好友获取ID及原视频地址
     */
    void getAppShareArticle(String token,String encryptedId) {
        Map<String, Object> map = new HashMap<>();
        // The id arrives already encrypted by the caller and is sent as a String under the key id.
        map.put("id", encryptedId);

        RetrofitUtil.getInstence().getAppShareArticle(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        if (data.getCode() == 0) {
                            // A non-empty payload is required; the receiver casts type 3 data to
                            // String, so the reply's data must be a string.
                            if (data.getData() != null && data.getData().toString().length() > 0) {
                                callBack.requestSuccess(3, data.getData());
                            } else {
                                callBack.requestError(3, data.getCode(), data.getMessage());
                            }
                        } else {
                            callBack.requestError(3, data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String result = null;
                        if (e instanceof HttpException) {
                            result = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            result = "解析错误";
                        } else if (e instanceof ConnectException) {
                            result = "连接失败，请检查网络连接";
                        } else {
                            result = "网络请求超时,请检查您的网络";
                        }
                        // Type 3 failures carry code 0 and the mapped message.
                        callBack.requestError(3, 0, result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取观看赚秘币
     */
    void getInsertArticleView(String token,int videoId,int isScanOver,int duration) {
        // Reports a viewing with three int parameters: the video id, the isScanOver value and the
        // duration.
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("isScanOver", isScanOver);
        map.put("duration", duration);

        RetrofitUtil.getInstence().getInsertArticleView(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<InsertArticleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<InsertArticleBean> data) {
                        if (data.getCode() == 0) {
                            // On code 0 with a non-empty payload the bean is passed as type 4,
                            // whose sendCoin the receiver reads.
                            if (data.getData() != null && data.getData().toString().length() > 0) {
                                callBack.requestSuccess(4, data.getData());
                            } else {
                                callBack.requestError(4, data.getCode(), data.getMessage());
                            }
                        } else {
                            callBack.requestError(4, data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String result = null;
                        if (e instanceof HttpException) {
                            result = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            result = "解析错误";
                        } else if (e instanceof ConnectException) {
                            result = "连接失败，请检查网络连接";
                        } else {
                            result = "网络请求超时,请检查您的网络";
                        }
                        // Type 4 failures carry code 0; the receiver only logs type 4 errors.
                        callBack.requestError(4, 0, result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }




    /**
     * 获取观看赚秘币
     */
    void getInsertArticleViews(String token,int videoId,int isScanOver) {
        // Calls the same service method as getInsertArticleView but without a duration entry in
        // the map.
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("isScanOver", isScanOver);

        RetrofitUtil.getInstence().getInsertArticleView(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<InsertArticleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<InsertArticleBean> data) {
                        if (data.getCode() == 0) {
                            if (data.getData() != null && data.getData().toString().length() > 0) {
                                // Results use type 6 instead of 4, which is how the receiver
                                // routes them to a different view method than the variant with
                                // duration.
                                callBack.requestSuccess(6, data.getData());
                            } else {
                                callBack.requestError(6, data.getCode(), data.getMessage());
                            }
                        } else {
                            callBack.requestError(6, data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String result = null;
                        if (e instanceof HttpException) {
                            result = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            result = "解析错误";
                        } else if (e instanceof ConnectException) {
                            result = "连接失败，请检查网络连接";
                        } else {
                            result = "网络请求超时,请检查您的网络";
                        }
                        // Type 6 failures reach the receiver with code 0 and the mapped message.
                        callBack.requestError(6, 0, result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     *
     开机上报 机型 systemModel  品牌 deviceBrand   系统版本 systemVersion
     */
    void getUpdateAppEquipment(String token,String systemModel,String deviceBrand,String systemVersion) {
        // The three device strings are sent under the same names as the parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("systemModel", systemModel);
        map.put("deviceBrand", deviceBrand);
        map.put("systemVersion", systemVersion);

        RetrofitUtil.getInstence().getUpdateAppEquipment(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        // Only the code is checked, and success passes the server's message string
                        // rather than the payload.
                        if (data.getCode() == 0) {
                            callBack.requestSuccess(7, data.getMessage());
                        } else {
                            callBack.requestError(7, data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String result = null;
                        if (e instanceof HttpException) {
                            result = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            result = "解析错误";
                        } else if (e instanceof ConnectException) {
                            result = "连接失败，请检查网络连接";
                        } else {
                            result = "网络请求超时,请检查您的网络";
                        }
                        // Type 7 failures are shown to the user by the receiver.
                        callBack.requestError(7, 0, result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }








    /**
     * 分享次数统计
     */
    void getShareArticle(String token,String id) {
        Map<String, Object> map = new HashMap<>();
        // The id is a String here, unlike the int ids of the like and unlike requests.
        map.put("id", id);

        RetrofitUtil.getInstence().getShareArticle(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        if (data.getCode() == 0) {
                            // Shares type 2 with the like requests and, like
                            // getUpdateAppEquipment, passes the message string instead of the
                            // payload.
                            callBack.requestSuccess(2, data.getMessage());
                        } else {
                            callBack.requestError(2, data.getCode(), data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String result = null;
                        if (e instanceof HttpException) {
                            result = "网络错误";
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            result = "解析错误";
                        } else if (e instanceof ConnectException) {
                            result = "连接失败，请检查网络连接";
                        } else {
                            result = "网络请求超时,请检查您的网络";
                        }
                        // Failures go out as type 2 with code 0, indistinguishable by type and
                        // code from like failures.
                        callBack.requestError(2, 0, result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
