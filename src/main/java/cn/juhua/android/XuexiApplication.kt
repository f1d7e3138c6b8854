package cn.juhua.android

import android.app.Application

class XuexiApplication : Application()
