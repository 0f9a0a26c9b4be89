package cl.dalnotec.personal

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.webkit.JavascriptInterface
import androidx.core.app.NotificationManagerCompat

/**
 * Puente entre la web y Android (window.Android.*).
 * - entrarGoogle: Android abre el selector de cuentas de Google.
 * - tokenPush/avisos/ajustes: estado y ajustes de los avisos.
 */
class Puente(private val act: MainActivity) {

    /** Version de la app (para mostrarla en la web). */
    @JavascriptInterface
    fun version(): String = BuildConfigInfo.version(act)

    /** Token de push guardado en las preferencias. */
    @JavascriptInterface
    fun tokenPush(): String = Preferencias.token(act)

    /** ¿Avisos activados en el sistema? */
    @JavascriptInterface
    fun avisosActivos(): Boolean =
        NotificationManagerCompat.from(act).areNotificationsEnabled()

    @JavascriptInterface
    fun abrirAjustesAvisos() {
        // JavaScript calls arrive on a WebView background thread, so the activity work is posted
        // to the UI thread.
        act.runOnUiThread { act.abrirAjustesAvisos() }
    }

    /**
     * Android abre el selector de cuentas de Google (en el hilo de la interfaz).
     */
    @JavascriptInterface
    fun entrarGoogle(clientId: String) {
        act.runOnUiThread { act.entrarGoogle(clientId) }
    }

    /** Reintentar cargar la web tras un error. */
    @JavascriptInterface
    fun reintentar() {
        act.reintentar()
    }

    /**
     * Vibracion del telefono. En Android 8+ la duracion se limita a 50..3000 ms.
     */
    @JavascriptInterface
    fun vibrar(ms: Int) {
        // Returns without vibrating when no Vibrator service is available.
        val vib = act.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8+ only: clamps the duration to 50..3000 ms, so 10 becomes 50 and 5000
            // becomes 3000. A zero or negative duration never reaches createOneShot.
            vib.vibrate(VibrationEffect.createOneShot(ms.toLong().coerceIn(50, 3000), VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // Before Android 8, ms is passed as given, without the 50..3000 limit.
            @Suppress("DEPRECATION") vib.vibrate(ms.toLong())
        }
    }

    /** Aviso de prueba (notificacion nativa). */
    @JavascriptInterface
    fun probarAviso() {
        Avisos.mostrar(act, "🔔 Prueba de aviso",
            "Así te sonará cuando una mesa te llame o un pedido esté listo.", null, "prueba")
    }
}
