package com.rallebex.banban.poppy.playtime.game

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors

/** Serves stubs/config as the app's config host on this machine, and starts the app's activities as Android does. */
object AppDriver {
    const val HOST = "http://localhost:8765/"
    lateinit var server: HttpServer

    fun serveConfig() {
        // Listens on loopback only, on the port that HOST names.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0)
        server.createContext("/") { exchange ->
            val file = File("stubs/config" + exchange.requestURI.path)
            respond(exchange, if (file.isFile) file.readBytes() else null)
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
        // Must be set before any activity starts, since the app loads its config from Utils.Url.
        Utils.Url = HOST + "config.json"
    }

    fun respond(exchange: HttpExchange, body: ByteArray?) {
        // Length -1 sends no body, as the 404 needs; a 200 gives the exact byte count.
        exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        body?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    /** Idles the main looper while its clock moves on by [millis]. */
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles the main looper, its clock moving on, until [done] holds or 10 s have passed. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idleFor(50)
            // The real sleep lets the server and request threads answer between looper steps.
            Thread.sleep(10)
        }
    }

    /** Starts the activity that the launcher intent resolves to in the manifest. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Fails with a null pointer if the manifest has no launcher activity for this package.
        return start(intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name))
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Starts the activity that [from] opens, once it has opened one. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        // nextStartedActivity removes what it returns, so the intent is kept here.
        idleUntil { shadowOf(from).nextStartedActivity.also { intent = it } != null }
        return start(intent ?: throw AssertionError("${from.javaClass.simpleName} opened nothing"))
    }
}
