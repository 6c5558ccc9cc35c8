/*
 * Turns a server or network error code into a Chinese message and shows it as a toast through
 * ToastUtils.
 */
package com.android.haocai.utils;

import android.content.Context;

public class ErrorMessages {
	public static void showError(Context context,String error_code){
		// Starts as the raw code, so any code not matched below is shown to the user as-is.
		String message=error_code;
		// Codes are matched exactly and case-sensitively, and a null code throws
		// NullPointerException here. Prefixes group the messages: S for system and access, V for
		// verification codes, U for users, M for recipes and favorites, F for following, J for
		// plans, G for groups, L for likes and SS for network request failures.
		if(error_code.equals("S06")){
			message="未登陆";
		}
		else if(error_code.equals("S04")){
			message="访问拒绝";
		}
		else if(error_code.equals("S03")){
			message="请重新登录";
		}
		else if(error_code.equals("S02")){
			message="入参错误";
		}
		else if(error_code.equals("S08")){
			message="访问非法S08";
		}
		else if(error_code.equals("S05")){
			message="访问非法S05";
		}
		else if(error_code.equals("S01")){
			message="系统错误";
		}
		else if(error_code.equals("S07")){
			message="暂不支持";
		}
		else if(error_code.equals("S09")){
			message="存在敏感词汇";
		}
		else if(error_code.equals("V03")){
			message="验证码已存在";
		}
		else  if(error_code.equals("V02")){
			message="验证码错误";
		}
		else  if(error_code.equals("V01")){
			message="验证码已失效";
		}
		else  if(error_code.equals("U01")){
			message="用户不存在";
		}
		else  if(error_code.equals("U02")){
			message="用户已存在";
		}
		else  if(error_code.equals("U03")){
			message="密码错误";
		}
		else  if(error_code.equals("U04")){
			message="用户名或密码错误";
		}
		else  if(error_code.equals("U05")){
			message="手机号已注册";
		}
		else  if(error_code.equals("M01")){
			message="菜谱已存在";
		}
		else  if(error_code.equals("M02")){
			message="菜谱不存在";
		}
		else  if(error_code.equals("M03")){
			message="已加入收藏";
		}
		else  if(error_code.equals("M04")){
			message="未加入收藏";
		}
		else if(error_code.equals("F01")){
			message="已经关注";
		}
		else if(error_code.equals("F02")){
			message="还未关注";
		}
		else  if(error_code.equals("F03")){
			message="不能关注自己";
		}
		else  if(error_code.equals("J01")){
			message="超过一次最大保存计划数";
		}
		else  if(error_code.equals("J02")){
			message="菜谱已在计划中";
		}
		else  if(error_code.equals("G01")){
			message="分组已存在";
		}
		else  if(error_code.equals("G02")){
			message="分组名重复";
		}
		else  if(error_code.equals("L01")){
			message="您已点赞";
		}
		else  if(error_code.equals("L02")){
			message="您还未点赞";
		}
		else  if(error_code.equals("L01")){
			message="您还未点赞";
		}
		else  if(error_code.equals("SS001")){
			message="网络请求出错";
		}
		else  if(error_code.equals("SS002")){
			message="网络请求超时";
		}
		ToastUtils.showToast(context, message);	
	}
}
