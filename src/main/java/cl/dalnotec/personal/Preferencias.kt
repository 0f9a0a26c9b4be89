package cl.dalnotec.personal

import android.content.Context

object Preferencias {
    fun token(ctx: Context): String =
        ctx.getSharedPreferences("preferencias", Context.MODE_PRIVATE).getString("token", "") ?: ""
}
