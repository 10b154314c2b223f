package com.rich.oauth.inter;

/**
 * View contract for showing a message to the user.
 */
public  interface IView {

    /** *
     *显示消息dialog
     * @param msg
     */
    void showDialog(String msg);

}
