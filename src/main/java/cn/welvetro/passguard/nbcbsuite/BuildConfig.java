package cn.welvetro.passguard.nbcbsuite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
