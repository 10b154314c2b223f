/*
 * Integer carrier and status codes; CmccLoginModel's pre-login flags use the same values 0 to 3,
 * written as literals.
 */
package com.rich.oauth.model;

public class AuthConst {
  //异常
  public static final int EXCEPTION = -1;
  //未知
  public static final int UNKNOWN = 0;
  //电信
  public static final int TELECOM = 1;
  //移动
  public static final int CMCC = 2;
  //联通
  public static final int UNICOM = 3;
  //未初始化
  public static final int INIT_UNFINISHED = -2;
}
