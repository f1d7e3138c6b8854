package cn.juhua.android

import android.app.Application
import app.core.AppHolder
import app.core.CrashReporter

class XuexiApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppHolder.application = this
        // A crash is saved to files/crash_reports; the home screen uploads the reports once agreed.
        CrashReporter.installCrashHandler()
    }
}
