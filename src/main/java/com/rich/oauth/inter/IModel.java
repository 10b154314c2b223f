/*
 * Model-layer contract for one-tap login with each carrier: a pre-login, a login that shows an
 * authorization page styled by a UIConfigBuild, and an access-code fetch for the local number.
 */
package com.rich.oauth.inter;

import android.content.Context;

import com.rich.oauth.bean.InitBean;
import com.rich.oauth.core.UIConfigBuild;

public interface IModel {

    //电信预登陆
    void telecomPreLogin(Context context);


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
     * Changes the login button image on the page that login has already set up.
     */
    void setLoginBtn(String url);
}
