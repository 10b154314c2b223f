/*
 * Presenter-layer contract that mirrors IModel method for method, so an implementation can forward
 * each call unchanged; the mobile methods also take the InitBean.Info that supplies the app id and
 * secret.
 */
package com.rich.oauth.inter;

import android.content.Context;

import com.rich.oauth.bean.InitBean;
import com.rich.oauth.core.UIConfigBuild;

public interface IPresenter {

    //电信预登陆
    void telecomPreLogin(Context context);

    //电信登陆
    void telecomLogin(Context context, UIConfigBuild mUIConfig);

    //电信获取本机号码
    void telecomGetAccesscode(Context context);

    //联通预登陆
    void unicomPreLogin(Context context);

    //联通登陆
    void unicomLogin(Context context, UIConfigBuild mUIConfig);

    //联通获取本机号码
    void unicomGetAccesscode(Context context);

    //移动预登陆
    void cmccPreLogin(Context context, InitBean.Info mInfo);

    /** *
     *移动登陆
     * @param context
     */
    void cmccLogin(Context context, InitBean.Info mInfo, UIConfigBuild mUIConfigBuild);

    /** *
     *移动本机号码获取
     * @param context
     */
    void cmccGetAccesscode(Context context, InitBean.Info mInfo);

    /**
     * Takes the new button image as a string and passes it through to the model.
     */
    void setLoginBtn(String url);
}
