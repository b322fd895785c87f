// The example: does the host's part for each part of the project under Robolectric and prints what
// each part produced. Started by the README's start command: mvn -q -B test -Dtest=HostExample
package example

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.work.Configuration
import app.consent.ConsentDialogFactory
import com.google.android.exoplayer2.metadata.MetadataRenderer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.traclou.project7.R
import com.unity3d.ads.core.domain.Load
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import com.unity3d.services.core.di.registerHostServices
import com.unity3d.services.core.domain.task.InitializeSDK
import com.vallenor.adPromote.BannerPromote
import com.vallenor.adPromote.NativePromote
import java.io.File
import java.nio.ByteBuffer
import metadatacodec.EventMessage
import metadatacodec.TextInformationFrame
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.SampleStream
import playback.TrackFormat

/**
 * Robolectric supplies the application, activities, main looper and resources used below without a
 * device.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    /**
     * Source of the cache directory for the icons, the preferences that hold the ads list, and the
     * context given to the service registry.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        // consent needs the activity that houseAds returns, so those two calls keep this order;
        // each step prints its own results.
        val activity = houseAds()
        consent(activity)
        metadata()
        services()
        work()
    }

    private fun houseAds(): Activity {
        val ads = JSONArray()
        for ((i, name) in listOf("Space Miner", "Word Garden").withIndex()) {
            val icon = File(app.cacheDir, "icon$i.png")
            // Each icon is a blank 48x48 PNG written to the cache directory, and its file path
            // serves as both the icon URL and the image URL.
            icon.outputStream().use { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // For i = 0 the entry gets downloads "1M" and rating 4.5; for i = 1 it gets "2M" and
            // 3.5.
            ads.put(JSONObject().put("name", name).put("description", "Play $name").put("iconUrl", icon.path).put("imageUrl", icon.path)
                .put("link", "https://example.com/$i").put("installTitle", "Install").put("color", "#FF5722@x")
                .put("downloads", "${i + 1}M").put("rating", 4.5 - i))
        }
        // Mode 0 is private; commit() writes synchronously, so the list is stored before the
        // layout below is inflated.
        app.getSharedPreferences("house_ads", 0).edit().putString("ads", ads.toString()).commit()

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(R.layout.house_ads)
        // Runs the tasks queued on the main looper, so any work the views posted has finished
        // before their text and visibility are read.
        shadowOf(Looper.getMainLooper()).idle()
        val banner = activity.findViewById<BannerPromote>(R.id.house_banner)!!
        println("BannerPromote visible=${banner.visibility == View.VISIBLE}: ${banner.appName.text} | ${banner.appDescription.text} | " +
            "${banner.appDownloads.text} | ${banner.ratingCount.text} | ${banner.installTextView.text}")
        val native = activity.findViewById<NativePromote>(R.id.house_native)!!
        println("NativePromote visible=${native.visibility == View.VISIBLE}: ${native.appName.text} | ${native.downloadCount.text} | " +
            "${native.ratingCount.text} | ${native.installTextView.text}")
        return activity
    }

    private fun consent(activity: Activity) {
        val dialog = ConsentDialogFactory.createConsentDialog(activity)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast assumes the factory returns a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        println("Consent sheet showing=${dialog.isShowing}, behaviour state=${(dialog as BottomSheetDialog).behavior.state}")
    }

    private fun eventMessage(scheme: String, message: ByteArray): ByteArray {
        // The scheme and "example" each end in a NUL byte, followed by 16 bytes for the longs 1000
        // and 1, then the message: for "urn:example" and "hello", 20 + 16 + 5 = 41 bytes.
        val strings = "$scheme\u0000example\u0000".toByteArray()
        return ByteBuffer.allocate(strings.size + 16 + message.size).put(strings).putLong(1000).putLong(1).put(message).array()
    }

    private fun metadata() {
        val title = "\u0003Example title\u0000".toByteArray()
        // The tag is a 10-byte header, a 10-byte TIT2 frame header and the 15-byte title, so 20 +
        // 15 = 35 bytes, with 25 written as the tag size.
        val id3 = ByteBuffer.allocate(20 + title.size).put("ID3".toByteArray()).put(4).put(0).put(0).putInt(10 + title.size)
            .put("TIT2".toByteArray()).putInt(title.size).putShort(0).put(title).array()
        val samples = listOf(1000L to eventMessage("urn:example", "hello".toByteArray()), 2000L to eventMessage("https://aomedia.org/emsg/ID3", id3))
        val format = TrackFormat("application/x-emsg", 0, 0)
        // Starts at -1 so the first read hands out the format; later reads take samples[0] and
        // samples[1], and the read whose index equals samples.size sets flags 4 and carries no
        // data.
        var next = -1
        val stream = SampleStream { holder, buffer, _ ->
            val i = next++
            when {
                i < 0 -> { holder.format = format; -5 }
                i == samples.size -> { buffer.flags = 4; -4 }
                else -> { buffer.timeUs = samples[i].first; buffer.ensureSpaceForWrite(samples[i].second.size); buffer.data!!.put(samples[i].second); -4 }
            }
        }
        val renderer = MetadataRenderer({ metadata ->
            for (entry in metadata.entries) {
                val text = if (entry is EventMessage) "event ${entry.schemeIdUri} \"${String(entry.messageData)}\"" else (entry as TextInformationFrame).run { "$id $value" }
                println("Metadata at ${metadata.presentationTimeUs} us: $text")
            }
        }, null)
        renderer.replaceStream(arrayOf(format), stream, 0, 0)
        // Four render calls run at 0, 1000, 2000 and 3000 us, so the last position lies past both
        // sample times.
        for (position in 0L..3000L step 1000) renderer.render(position, 0)
        println("Metadata renderer ended=${renderer.isEnded}")
    }

    private fun services() {
        val registry = ServicesRegistry()
        registerHostServices(registry, app)
        ServiceProvider.register(registry)
        // Both lookups key on an empty name plus the type's class and print the class of the
        // instance the registry returns.
        println("Load: ${registry.resolveService<Load>(ServiceKey("", Load::class)).javaClass.name}")
        println("InitializeSDK: ${registry.resolveService<InitializeSDK>(ServiceKey("", InitializeSDK::class)).javaClass.name}")
    }

    private fun work() {
        val configuration = Configuration(Configuration.Builder())
        // submit().get() blocks until the task has run, so the printed name is the thread that the
        // executor used.
        println("Work executor thread: ${configuration.executor.submit<String> { Thread.currentThread().name }.get()}")
        println("Work task executor thread: ${configuration.taskExecutor.submit<String> { Thread.currentThread().name }.get()}")
    }
}
