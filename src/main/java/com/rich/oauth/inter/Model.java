/*
 * Hands the mobile pre-login, login, access-code and button-image calls to the shared
 * CmccLoginModel singleton, adding the callback given at construction so each of those results
 * reaches that callback. Because the singleton is shared, all Model instances drive the same SDK
 * helper and theme state.
 */
package com.rich.oauth.inter;

import android.content.Context;

import com.rich.oauth.bean.InitBean;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.model.CmccLoginModel;

public class Model implements IModel {
    /**
     * Receives the results from CmccLoginModel; in this library it is the Presenter that created
     * this Model.
     */
    private ModelCallback mCallback;

    /**
     * A null callback makes CmccLoginModel return at once from pre-login and login without
     * contacting the SDK.
     */
    public Model(ModelCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * 三网预登陆方法
     *
     * @param context
     */
    @Override
    public void cmccPreLogin(Context context, InitBean.Info mInfo) {
        /* mobile-lib接口调用 */
        CmccLoginModel.getInstance().cmccPreLogin(context, mCallback, mInfo);
    }

    /**
     * 三网登陆方法
     *
     * @param context
     */
    @Override
    public void cmccLogin(Context context, InitBean.Info mInfo, UIConfigBuild mUIConfigBuild) {
        /* mobile-lib接口调用 */
        CmccLoginModel.getInstance().cmccLogin(context, mCallback, mInfo, mUIConfigBuild);
    }

    /**
     * 三网本机号码获取方法
     *
     * @param context
     */
    @Override
    public void cmccGetAccesscode(Context context, InitBean.Info mInfo) {
        /* mobile-lib接口调用 */
        CmccLoginModel.getInstance().getAccessCode(context, mCallback, mInfo);
    }

    /**
     * 三网修改登录按钮图标接口
     *
     * @param url
     */
    @Override
    public void setLoginBtn(String url) {
        /* mobile-lib接口调用 */
        CmccLoginModel.getInstance().setLoginBtn(url);
    }

    @Override
    public void telecomPreLogin(Context context) {

    }

    @Override
    public void telecomLogin(Context context, UIConfigBuild mUIConfig) {

    }

    @Override
    public void telecomGetAccesscode(Context context) {

    }

    @Override
    public void unicomPreLogin(Context context) {

    }

    @Override
    public void unicomLogin(Context context, UIConfigBuild mUIConfig) {

    }

    @Override
    public void unicomGetAccesscode(Context context) {

    }

}
