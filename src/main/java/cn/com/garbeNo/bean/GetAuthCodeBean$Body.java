package cn.com.garbeNo.bean;

/**
 * Declares no fields or methods, so an instance holds no state.
 */
public class GetAuthCodeBean$Body{
}
