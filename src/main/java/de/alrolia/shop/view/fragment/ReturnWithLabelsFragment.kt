/*
 * Base class for return screens that offer label downloads. It shares the activity-scoped
 * ReturnsViewModel, owns one adapter, and builds the PDF and QR buttons. It also checks storage
 * permission and posts a notification that opens a downloaded PDF. ensureStoragePermission uses
 * the label format's intValue as the permission request code, and onRequestPermissionsResult maps
 * that code back to the format. It then requests the label into filePath, which onCreate sets.
 * onDestroyView resets the shared view model.
 */
package de.alrolia.shop.view.fragment

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import de.alrolia.shop.R
import de.alrolia.shop.use_cases.MediaPermissionRequester
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.viewmodel.ReturnsViewModel
import java.io.File
import javax.inject.Inject

abstract class ReturnWithLabelsFragment : InjectableReturnLabelsFragment() {
    @Inject
    lateinit var requestStoragePermissionUseCase: MediaPermissionRequester

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var filePath: String

    /**
     * Scoped to the activity, so its state outlives this fragment; that is why the views reset it
     * on destroy.
     */
    val viewModel: ReturnsViewModel by activityViewModels()
    protected val reclaimsAdapter by lazy { ReclaimsAdapter() }
    protected val downloadPdf: ReclaimsAdapter.ReturnButtonData by lazy {
        ReclaimsAdapter.ReturnButtonData(
            R.string.return_download_pdf,
            0,
            action = PdfLabelAction(this)
        )
    }
    protected val viewQr: ReclaimsAdapter.ReturnButtonData by lazy {
        ReclaimsAdapter.ReturnButtonData(
            R.string.return_view_qr,
            0,
            action = PngLabelAction(this)
        )
    }
    /**
     * Not lazy, so it is built during construction and forces both lazy buttons above to be
     * created then.
     */
    protected val labelActions: ReclaimsAdapter.ReturnItem.ReturnButtonsVertical =
        ReclaimsAdapter.ReturnItem.ReturnButtonsVertical(
            downloadPdf,
            viewQr
        )
    protected val emailAction: ContactEmailAction by lazy { ContactEmailAction(this) }

    /**
     * Returns true when either READ_EXTERNAL_STORAGE or READ_MEDIA_IMAGES is granted. Otherwise it
     * starts a request and returns false, and the label is then requested from
     * onRequestPermissionsResult.
     */
    fun ensureStoragePermission(format: ReturnsViewModel.LabelFormat): Boolean {
        return when {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED -> true
            else -> {
                requestStoragePermissionUseCase.requestMediaPermission(
                    fragment = this,
                    requestCode = format.intValue,
                )
                false
            }
        }
    }

    protected fun showPdfNotification(path: String) {
        val builder: NotificationCompat.Builder
        val channelId = "pdf_downloads"
        val title = "Return downloaded"
        val message = "Return label downloaded"
        // A fixed id makes each new download notification replace the previous one.
        val notificationId = 123
        val context = requireContext()
        val notificationManager = NotificationManagerCompat.from(context)

        // Notification channels exist only from API 26; creating one with an existing id does not
        // add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel: NotificationChannel =
                NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        // The file must lie in a path the provider exposes, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(requireContext(), "de.alrolia.shop.provider", File(path))
        val pdfOpenIntent = Intent(Intent.ACTION_VIEW)
        pdfOpenIntent.setDataAndType(uri, "application/pdf")
        // Lets the viewer app read the content URI.
        pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_CANCEL_CURRENT replaces an earlier intent with request code 0, so the newest path
        // is opened.
        val pendingPdfIntent =
            PendingIntent.getActivity(
                requireContext(),
                0,
                pdfOpenIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        builder = NotificationCompat.Builder(requireContext(), channelId)
        builder.setAutoCancel(true)
            .setSmallIcon(R.mipmap.alrolia_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingPdfIntent)
        // Without notification permission it returns silently and does not request it.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            notificationManager.notify(notificationId, builder.build())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getExternalFilesDir returns null when external storage is unavailable, so the public
        // Downloads directory is the fallback.
        filePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
            ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
    }

    override fun onDestroyView() {
        viewModel.reset()
        super.onDestroyView()
    }

    /**
     * Unknown codes are ignored, and a denied or empty result, such as a cancelled dialog,
     * requests nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // The request code is the label format that was asked for
        when (requestCode) {
            ReturnsViewModel.LabelFormat.PDF.intValue -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.requestReturnLabel(ReturnsViewModel.LabelFormat.PDF, filePath)
                }
            }
            ReturnsViewModel.LabelFormat.PNG.intValue ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.requestReturnLabel(ReturnsViewModel.LabelFormat.PNG, filePath)
                }
        }
    }
}
