package cn.juhua.android

import android.app.Application
import app.core.AppHolder

class XuexiApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppHolder.application = this
    }
}
