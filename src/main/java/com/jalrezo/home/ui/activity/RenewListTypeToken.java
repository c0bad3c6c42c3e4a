package com.jalrezo.home.ui.activity;

import com.jalrezo.home.bean.RenewBean;

import java.util.List;

// 为了支持 Gson 正确反序列化
public final class RenewListTypeToken extends com.google.gson.reflect.TypeToken<List<RenewBean>> {}
