package push2

interface PushInfo {

    fun getToken(): String?

    fun getAppName(): String?
}
