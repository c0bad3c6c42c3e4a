/*
 * Captures List<RenewBean> for Gson when parsing the update list.
 */
package com.jalrezo.home.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrezo.home.bean.RenewBean;

import java.util.List;

public final class AppgengxinRenewListToken extends TypeToken<List<RenewBean>> {
}
