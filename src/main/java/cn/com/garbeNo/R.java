package cn.com.garbeNo;

public final class R {
}
