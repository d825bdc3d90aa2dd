package api.mobile

/**
 * This class is add updated header for all request
 */
class DateFormatInterceptor : hz.w {

    /**
     * Sends the constant value "Epoch" in the Date-Format-Type header on every request.
     */
    override fun intercept(chain: hz.w.a): hz.e0 {
        return chain.a(
            chain.t().i()
                .e("Date-Format-Type", "Epoch")
                .b()
        )
    }
}
