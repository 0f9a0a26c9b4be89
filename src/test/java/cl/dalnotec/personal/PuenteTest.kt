package cl.dalnotec.personal

import android.accounts.AccountManager
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Vibrator
import android.provider.Settings
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PuenteTest {
    private val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val web = shadowOf(act.web)
    private val puente = web.getJavascriptInterface("Android") as Puente

    @Test fun arrancaYReintenta() {
        assertEquals(MainActivity.WEB, web.lastLoadedUrl)
        act.web.loadUrl("about:blank")
        puente.reintentar()
        assertEquals(MainActivity.WEB, web.lastLoadedUrl)
    }

    @Test fun versionYToken() {
        assertEquals("1.0", puente.version())
        act.getSharedPreferences("preferencias", 0).edit().putString("token", "t1").commit()
        assertEquals("t1", puente.tokenPush())
    }

    @Test fun abrirAjustesAvisos() {
        puente.abrirAjustesAvisos()
        val intent = shadowOf(act).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(act.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test fun entrarGoogle() {
        puente.entrarGoogle("cliente")
        val pedido = shadowOf(act).nextStartedActivityForResult.intent
        shadowOf(act).receiveResult(pedido, Activity.RESULT_CANCELED, null)
        assertNull(web.lastEvaluatedJavascript)
        shadowOf(act).receiveResult(pedido, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ana"))
        assertEquals("alEntrarGoogle(\"ana\")", web.lastEvaluatedJavascript)
    }

    @Test fun vibrar() {
        val vibrador = shadowOf(act.getSystemService(Vibrator::class.java))
        puente.vibrar(10)
        assertEquals(50, vibrador.milliseconds)
        puente.vibrar(5000)
        assertEquals(3000, vibrador.milliseconds)
    }

    @Test fun avisos() {
        val avisos = shadowOf(act.getSystemService(NotificationManager::class.java))
        puente.probarAviso()
        assertEquals("🔔 Prueba de aviso", avisos.getNotification("prueba", 0).extras.getString(Notification.EXTRA_TITLE))
        assertTrue(puente.avisosActivos())
        avisos.setNotificationsEnabled(false)
        assertFalse(puente.avisosActivos())
    }
}
