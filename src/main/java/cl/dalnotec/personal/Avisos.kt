package cl.dalnotec.personal

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri

object Avisos {
    fun mostrar(ctx: Context, titulo: String, texto: String, url: String?, tag: String) {
        val nm = ctx.getSystemService(NotificationManager::class.java)!!
        val canal = NotificationChannel("avisos", ctx.getString(R.string.canal_avisos), NotificationManager.IMPORTANCE_HIGH)
        canal.setSound(Uri.parse("android.resource://${ctx.packageName}/${R.raw.timbre}"), null)
        nm.createNotificationChannel(canal)
        nm.notify(tag, 0, Notification.Builder(ctx, "avisos").setSmallIcon(R.drawable.ic_aviso)
            .setContentTitle(titulo).setContentText(texto).build())
    }
}
