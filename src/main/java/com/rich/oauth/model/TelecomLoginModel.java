/*
 * Lazily created singleton that stores a logo resource id for the telecom page and offers a
 * density-based dip-to-pixel conversion.
 */
package com.rich.oauth.model;

import android.content.Context;

public class TelecomLoginModel {
  private static volatile TelecomLoginModel teLoginModel;

  private int mLogoResID;

  private TelecomLoginModel() {
  }

  public static TelecomLoginModel getInstance() {
    if (teLoginModel == null) {
      synchronized (TelecomLoginModel.class) {
        if (teLoginModel == null) {
          teLoginModel = new TelecomLoginModel();
        }
      }
    }
    return teLoginModel;
  }



  /**
   * Rounds to the nearest pixel: at density 2.0, 10.3 dip gives 20.6 + 0.5 = 21.1, cast to 21.
   */
  private static int dip2px(Context mContext, float dipValue) {
    float m = mContext.getResources().getDisplayMetrics().density;
    return (int) (dipValue * m + 0.5f);
  }

  /**
   * 电信设置logo接口
   *
   * @param resId
   */
  public void setLogo(int resId) {
    mLogoResID = resId;
  }


  public void quitActivity() {
  }


}
