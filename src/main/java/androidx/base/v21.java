package androidx.base;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * UploadManager (R8 name v21), one per process: the function buttons the vendor's init config
 * switches on or off (1 shown, 0 hidden), kept in Hawk, and the callbacks told when a new config
 * has been handled.
 */
public final class v21 {

    /** Told when a new config has been handled. */
    public interface a {
        void a();
    }

    private static v21 instance;

    /** 应用市场 (xs_yysc). */
    public int a;
    /** 直播 (xs_dszb). */
    public int b;
    /** 共享市场 (xs_ysdb). */
    public int c;
    /** 分享码 (xs_fxm). */
    public int d;
    /** 切换主题 (xs_qhzt). */
    public int e;
    /** 会员中心 (xs_hyzx). */
    public int f;
    /** Callbacks ({@link a}). */
    public final ArrayList g = new ArrayList();

    private v21() {
        a = Hawk.get("xs_yysc", 0);
        b = Hawk.get("xs_dszb", 0);
        c = Hawk.get("xs_ysdb", 0);
        d = Hawk.get("xs_fxm", 0);
        e = Hawk.get("xs_qhzt", 1);
        f = Hawk.get("xs_hyzx", 0);
    }

    public static synchronized v21 a() {
        if (instance == null) {
            instance = new v21();
        }
        return instance;
    }

    /** Stores the current values. */
    public final void b() {
        Hawk.put("xs_yysc", a);
        Hawk.put("xs_dszb", b);
        Hawk.put("xs_ysdb", c);
        Hawk.put("xs_fxm", d);
        Hawk.put("xs_qhzt", e);
        Hawk.put("xs_hyzx", f);
    }

    /** Sets and stores all six switches. */
    public final void c(int yysc, int dszb, int ysdb, int fxm, int qhzt, int hyzx) {
        a = yysc;
        b = dszb;
        c = ysdb;
        d = fxm;
        e = qhzt;
        f = hyzx;
        b();
    }

    @Override
    public final String toString() {
        return "应用市场:" + a + ", 直播:" + b + ", 共享市场:" + c + ", 分享码:" + d
                + ", 切换主题:" + e + ", 会员中心:" + f;
    }
}
