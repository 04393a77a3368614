package com.jess.arms.base

import android.content.Context

import cn.talravo.stubserver.StubServer

import com.alibaba.android.arouter.utils.Consts
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

import java.io.File

/**
 * The tests' Application (Robolectric takes Test + the manifest's Application class). It does the host's part before
 * the app starts: a fresh stand-in server that the base URL setting points at, and the ARouter route classes that a
 * device finds by scanning its dex files, handed to ARouter through the cache ARouter reads them from.
 */
class TestBaseApplication : BaseApplication() {
    override fun attachBaseContext(base: Context) {
        server?.stop()
        server = StubServer.start()
        System.setProperty("talravo.base.url", server!!.baseUrl)
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        registerRoutes()
        // utilcode's own provider (not merged into the manifest here) hands it the Application; its cache of
        // SharedPreferences would outlive this test's app
        Utils.init(this)
        SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // screens of earlier tests that never closed stay subscribed to the static bus and would answer this test's events
        org.simple.eventbus.EventBus::class.java.getDeclaredField("sDefault").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps the roots it read in a static cache: they would be an earlier test's directories
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        super.onCreate()
    }

    private fun registerRoutes() {
        // ARouter keeps its state in statics, which outlive one test's Application
        for (type in listOf("launcher.ARouter", "launcher._ARouter")) {
            Class.forName("com.alibaba.android.arouter.$type").getDeclaredField("hasInit")
                .apply { isAccessible = true }.setBoolean(null, false)
        }
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, routeClasses())
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
    }

    /** Every class of the routes package on the class path, the app's and arouter-api's own. */
    private fun routeClasses(): Set<String> {
        val dir = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/')
        return javaClass.classLoader!!.getResources(dir).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith(".class") }
            .map { Consts.ROUTE_ROOT_PAKCAGE + "." + it.removeSuffix(".class") }
            .toSet()
    }

    companion object {
        var server: StubServer? = null
    }
}
