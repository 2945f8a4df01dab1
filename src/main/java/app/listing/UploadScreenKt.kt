/*
 * Builds a Compose screen that turns a picked video into a listing. The user picks a video, the
 * screen checks it, plays a preview and pulls candidate cover frames, then the user fills a form
 * with fields for the chosen category and publishes through viewModel.uploadListing. UploadScreen
 * keeps all state in remembered state holders and hands them to loadVideoSelection, which writes
 * its results back into them from a coroutine. A URI check at the end of that coroutine stops an
 * older pick from overwriting a newer one. Every text input is drawn by MogedeTextField, and
 * submitListing is a second publish path that reads the same kind of state holders.
 */
@file:JvmName("UploadScreenKt")

package app.listing

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.bookmark.PlayerViewBinder
import app.feed2.FeedViewModel
import app.playback.PlayerPool
import app.theme.talvatroBrand
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A themed outlined text field with a clear button, an optional asterisk for required fields and
 * an animated error line below it. The caller owns the text: every edit, including the clear
 * button, only goes out through onValueChange. A non-null errorText switches the field into its
 * error colors and shows the message. maxLines defaults to 1 for single-line fields and 4
 * otherwise.
 */
@Composable
private fun MogedeTextField(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String, modifier: Modifier = Modifier, leadingIcon: @Composable (() -> Unit)? = null, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = true, maxLines: Int = if (singleLine) 1 else 4, isRequired: Boolean = false, errorText: String? = null) {
    val cs = MaterialTheme.colorScheme
    val brand = talvatroBrand()
    Column(modifier = modifier) {
        // isError is derived from errorText, so the red border and label colors appear exactly
        // while a message is present.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = {
                Row {
                    Text(label)
                    // Required fields are marked with an asterisk in the brand color
                    if (isRequired) Text(" *", color = brand.primary)
                }
            },
            placeholder = { Text(placeholder, color = cs.onSurfaceVariant) },
            leadingIcon = leadingIcon,
            trailingIcon = {
                if (value.isNotEmpty()) {
                    // The clear button is composed only while there is text, and it clears by
                    // sending an empty string to the owner rather than changing anything locally.
                    IconButton(onClick = { onValueChange("") }) {
                        Icon(Icons.Default.Clear, contentDescription = null, tint = cs.onSurfaceVariant)
                    }
                }
            },
            isError = errorText != null,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = RoundedCornerShape(14),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = cs.onSurface,
                unfocusedTextColor = cs.onSurface,
                focusedContainerColor = cs.surfaceVariant.copy(alpha = 0.35f),
                unfocusedContainerColor = cs.surfaceContainer,
                cursorColor = brand.primary,
                focusedBorderColor = brand.primary,
                unfocusedBorderColor = cs.outlineVariant,
                errorBorderColor = Color(0xFFEF4444),
                focusedLeadingIconColor = brand.primary,
                unfocusedLeadingIconColor = cs.onSurfaceVariant,
                focusedLabelColor = brand.primary,
                unfocusedLabelColor = cs.onSurfaceVariant,
                errorLabelColor = Color(0xFFEF4444)
            )
        )
        // The message line expands and fades in when errorText turns non-null, and shrinks and
        // fades out when it turns null again.
        AnimatedVisibility(
            visible = errorText != null,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // During the exit animation errorText is already null, so orEmpty lets the collapsing
            // line draw an empty string instead of failing.
            Text(errorText.orEmpty(), color = Color(0xFFEF4444), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** MogedeTextField under the name the restart lambda ListingSection calls. */
@Composable
fun textFieldWithDefaults(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String, modifier: Modifier = Modifier, leadingIcon: @Composable (() -> Unit)? = null, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = true, maxLines: Int = if (singleLine) 1 else 4, isRequired: Boolean = false, errorText: String? = null) =
    MogedeTextField(value, onValueChange, label, placeholder, modifier, leadingIcon, keyboardOptions, keyboardActions, singleLine, maxLines, isRequired, errorText)

/**
 * The form field of the listing cards: style is the leading icon slot unless leadingIcon is given,
 * and multiline fields wrap instead of scrolling on one line.
 */
@Composable
fun textFieldWithSlot(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String, style: @Composable (() -> Unit)? = null, modifier: Modifier = Modifier, leadingIcon: @Composable (() -> Unit)? = null, multiline: Boolean = false, minLines: Int = 1, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default) =
    MogedeTextField(value, onValueChange, label, placeholder, modifier, leadingIcon ?: style, keyboardOptions, keyboardActions, singleLine = !multiline, maxLines = if (multiline) maxOf(4, minLines) else 1)

/**
 * Each category gives a screen id, a display name, an emoji and its detail fields. A field key
 * becomes the key of its value in the details map sent on publish. keyboardType only chooses the
 * soft keyboard and does not check what is typed. The two key sets share no key, so switching
 * between house and car leaves no detail value behind. UploadScreen looks categories up by id with
 * first, so its category id must match one of these ids.
 */
@JvmField
val categories = listOf(
    CategoryConfig(id = "house", fields = listOf(
        CategoryField(key = "bedrooms", label = "Bedrooms", keyboardType = KeyboardType.Number, placeholder = "e.g. 4"),
        CategoryField(key = "bathrooms", label = "Bathrooms", keyboardType = KeyboardType.Number, placeholder = "e.g. 3"),
        CategoryField(key = "area", label = "Area (m²)", keyboardType = KeyboardType.Number, placeholder = "e.g. 320"),
        CategoryField(key = "parking", label = "Parking Spaces", keyboardType = KeyboardType.Number, placeholder = "e.g. 2"),
        CategoryField(key = "year_built", label = "Year Built", keyboardType = KeyboardType.Number, placeholder = "e.g. 2025"),
        CategoryField(key = "security", label = "Security Type", keyboardType = KeyboardType.Text, placeholder = "e.g. 24/7 Guard")
    ), displayName = "House", emoji = "🏠"),
    CategoryConfig(id = "car", fields = listOf(
        CategoryField(key = "power", label = "Horsepower", keyboardType = KeyboardType.Number, placeholder = "e.g. 820"),
        CategoryField(key = "range", label = "Range / Mileage", keyboardType = KeyboardType.Text, placeholder = "e.g. 516 mi"),
        CategoryField(key = "acceleration", label = "0-60 mph", keyboardType = KeyboardType.Decimal, placeholder = "e.g. 3.0"),
        CategoryField(key = "drivetrain", label = "Drivetrain", keyboardType = KeyboardType.Text, placeholder = "e.g. AWD / RWD"),
        CategoryField(key = "model_year", label = "Model Year", keyboardType = KeyboardType.Number, placeholder = "e.g. 2026"),
        CategoryField(key = "condition", label = "Vehicle Condition", keyboardType = KeyboardType.Text, placeholder = "e.g. Brand New / Certified")
    ), displayName = "Car", emoji = "🚗")
)

/**
 * Runs the whole create-listing flow. On first entry it opens the video picker; backing out before
 * any video is chosen calls onDismiss. The form stays hidden until a video has passed
 * loadVideoSelection. Publish becomes enabled once the video, cover and four required texts are
 * present, and it calls viewModel.uploadListing, showing progress as it goes. Leaving the screen
 * releases the preview player back to playerManager.
 */
@Composable
fun UploadScreen(viewModel: FeedViewModel, playerManager: PlayerPool, onUploadSuccess: () -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val cs = MaterialTheme.colorScheme
    val brand = talvatroBrand()
    // A non-null value here means a video passed validation, and it is what makes the form
    // visible.
    val videoUri = remember { mutableStateOf<Uri?>(null) }
    // Size in megabytes and duration in milliseconds of the current video; both are only used for
    // the info line under the preview.
    val videoSize = remember { mutableFloatStateOf(0f) }
    val videoDuration = remember { mutableLongStateOf(0L) }
    val isVideoValid = remember { mutableStateOf(false) }
    // Up to six bitmaps pulled from the video by loadVideoSelection; tapping one makes it the
    // cover.
    val previewFrames = remember { mutableStateOf<List<Bitmap>>(emptyList()) }
    // The cover sent on publish: the first extracted frame by default, replaced by a tapped frame
    // or a picked image.
    val generatedThumbnail = remember { mutableStateOf<Bitmap?>(null) }
    val uploadError = remember { mutableStateOf<String?>(null) }
    val isGeneratingFrames = remember { mutableStateOf(false) }
    val previewPlayer = remember { mutableStateOf<ExoPlayer?>(null) }
    val isPreviewMuted = remember { mutableStateOf(false) }
    // Starts as true and is set to true again for each new player, so the mute button appears as
    // soon as a player exists.
    val isPlayerPrepared = remember { mutableStateOf(true) }
    val title = remember { mutableStateOf("") }
    val price = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val location = remember { mutableStateOf("") }
    val contact = remember { mutableStateOf("") }
    // Holds one of the values in listingTypes and starts at sale.
    val listingType = remember { mutableStateOf("sale") }
    // Must match an id in categories; it starts at house, the first entry.
    val categoryId = remember { mutableStateOf("house") }
    // Detail values keyed by the CategoryField keys of the selected category; a key with no entry
    // shows as an empty field.
    val fieldValues = remember { mutableStateMapOf<String, String>() }
    val isUploading = remember { mutableStateOf(false) }
    val uploadProgress = remember { mutableFloatStateOf(0f) }
    val userProfile = viewModel.currentUserProfile.collectAsState()
    // Recomputed only when the category id changes. first throws if the id matches no entry in
    // categories.
    val selectedCategory = remember(categoryId.value) { categories.first { it.id == categoryId.value } }

    // Drop detail values that do not belong to the newly selected category
    LaunchedEffect(categoryId.value) {
        // Runs after the new category has been composed. Going from house to car removes bedrooms,
        // bathrooms, area, parking, year_built and security, so the map is empty because the two
        // key sets do not overlap.
        fieldValues.keys.retainAll(selectedCategory.fields.map { it.key }.toSet())
    }

    // derivedStateOf recomputes only when one of the states it reads changes, so the Publish
    // button recomposes only when validity actually flips. Contact and the category details are
    // optional and take no part in it.
    val isFormValid = remember {
        derivedStateOf {
            videoUri.value != null && isVideoValid.value && generatedThumbnail.value != null &&
                title.value.isNotBlank() && price.value.isNotBlank() &&
                description.value.isNotBlank() && location.value.isNotBlank()
        }
    }

    // A picked image is decoded off the main thread. A null stream, an undecodable file or any
    // exception gives null and shows an error, while the current cover stays as it was.
    val thumbnailPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            scope.launch {
                val bitmap = withContext(Dispatchers.IO) {
                    runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
                }
                if (bitmap != null) {
                    // A picked image is never added to previewFrames, so none of the frame tiles
                    // gets the selection border while it is the cover.
                    generatedThumbnail.value = bitmap
                    uploadError.value = null
                } else {
                    uploadError.value = "Could not load the selected image"
                }
            }
        }
    }

    // GetContent delivers null when the user backs out of the picker.
    val videoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) {
            // Leaving the picker without any video closes the screen
            if (videoUri.value == null) onDismiss()
        } else {
            scope.launch {
                // Each pick starts its own coroutine, so two picks made close together can
                // overlap. loadVideoSelection compares the URI at its end so that the later pick
                // wins.
                loadVideoSelection(context, playerManager, videoUri, videoSize, videoDuration, isVideoValid, uploadError, previewPlayer, isPreviewMuted, isPlayerPrepared, isGeneratingFrames, previewFrames, generatedThumbnail, uri)
            }
        }
    }

    // Opens the picker once, when the screen first enters the composition. The null check prevents
    // a second picker if a video is already set.
    LaunchedEffect(Unit) {
        if (videoUri.value == null) videoPicker.launch("video/*")
    }

    // Fills contact with the profile phone only while the field is blank, so text the user typed
    // is never overwritten. If the user clears it, a later profile emission fills it again.
    LaunchedEffect(userProfile.value) {
        val profile = userProfile.value
        if (profile != null && contact.value.isBlank()) contact.value = profile.phone.orEmpty()
    }

    // Hands the current preview player back to playerManager when the screen leaves the
    // composition, so it does not keep playing after the screen closes.
    DisposableEffect(Unit) {
        onDispose {
            previewPlayer.value?.let { playerManager.release(it) }
            previewPlayer.value = null
        }
    }

    // While no video is set the box is transparent and holds nothing, so only the picker is
    // visible over whatever lies beneath.
    Box(modifier = Modifier.fillMaxSize().background(if (videoUri.value == null) Color.Transparent else cs.background)) {
        if (videoUri.value != null) {
            Scaffold(
                topBar = {
                    Row(
                        modifier = Modifier.fillMaxWidth().background(cs.background).statusBarsPadding().padding(horizontal = 8.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(onClick = onDismiss) {
                            Icon(Icons.Default.Close, contentDescription = null, tint = cs.onBackground)
                        }
                        Text(
                            "${selectedCategory.emoji} ${selectedCategory.displayName}",
                            modifier = Modifier.weight(1f),
                            color = cs.onBackground,
                            style = MaterialTheme.typography.titleMedium
                        )
                        TextButton(onClick = { videoPicker.launch("video/*") }) {
                            Text("Change video", color = brand.primary)
                        }
                    }
                },
                bottomBar = {
                    Column(
                        modifier = Modifier.fillMaxWidth().background(cs.background).navigationBarsPadding().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        if (isUploading.value) {
                            // Progress is read inside a lambda, so each update from onProgress
                            // redraws only the indicator and not the whole bar.
                            LinearProgressIndicator(progress = { uploadProgress.floatValue }, modifier = Modifier.fillMaxWidth(), color = brand.primary)
                        }
                        Button(
                            onClick = {
                                val uri = videoUri.value
                                val thumbnail = generatedThumbnail.value
                                if (uri != null && thumbnail != null) {
                                    // Clearing focus closes the keyboard and ends editing before
                                    // the values are read and trimmed.
                                    focusManager.clearFocus()
                                    // isUploading disables the button through enabled, so a second
                                    // tap cannot start a parallel upload.
                                    isUploading.value = true
                                    uploadProgress.floatValue = 0f
                                    // The coroutine belongs to the screen's scope and is cancelled
                                    // if the screen leaves the composition during the upload.
                                    scope.launch {
                                        // Texts are trimmed, so "  Villa  " is sent as "Villa".
                                        // toMap copies the details, so edits made during the
                                        // upload do not change what is sent.
                                        val success = viewModel.uploadListing(
                                            context = context,
                                            videoUri = uri,
                                            thumbnail = thumbnail,
                                            title = title.value.trim(),
                                            price = price.value.trim(),
                                            description = description.value.trim(),
                                            location = location.value.trim(),
                                            category = categoryId.value,
                                            listingType = listingType.value,
                                            contact = contact.value.trim(),
                                            details = fieldValues.toMap(),
                                            onProgress = { uploadProgress.floatValue = it }
                                        )
                                        // The flag is reset before the result is handled, so a
                                        // failed upload leaves the form enabled for another try
                                        // with every value kept.
                                        isUploading.value = false
                                        if (success) onUploadSuccess() else Toast.makeText(context, "Upload failed", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            },
                            enabled = isFormValid.value && !isUploading.value,
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(containerColor = brand.primary)
                        ) {
                            Text(if (isUploading.value) "Uploading…" else "Publish")
                        }
                    }
                },
                containerColor = cs.background
            ) { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Video preview, played by the preview player
                    previewPlayer.value?.let { player ->
                        Box(modifier = Modifier.fillMaxWidth().height(220.dp).clip(RoundedCornerShape(16.dp)).background(Color.Black)) {
                            // The preview box is composed only while a player exists, and it is
                            // rebuilt when a new video brings a new player.
                            PlayerViewBinder(player)
                        }
                    }
                    // Cover preview with a spinner while frames are being extracted
                    Box(
                        modifier = Modifier.fillMaxWidth().height(220.dp).clip(RoundedCornerShape(16.dp)).background(cs.surfaceVariant),
                        contentAlignment = Alignment.Center
                    ) {
                        // The cover is cropped to fill the 220 dp box; while frames are being
                        // extracted, the previous cover stays behind the spinner.
                        generatedThumbnail.value?.let {
                            Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                        }
                        if (isGeneratingFrames.value) CircularProgressIndicator(color = brand.primary)
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        val player = previewPlayer.value
                        // The mute button appears only when a player exists and isPlayerPrepared
                        // is true.
                        if (player != null && isPlayerPrepared.value) {
                            TextButton(onClick = {
                                isPreviewMuted.value = !isPreviewMuted.value
                                player.volume = if (isPreviewMuted.value) 0f else 1f
                            }) {
                                Text(if (isPreviewMuted.value) "Unmute" else "Mute", color = brand.primary)
                            }
                        }
                        // Locale.US keeps a dot as the decimal separator. For example 12.34 MB and
                        // 45,678 ms are shown as "12.3 MB · 45 s", because the division by 1000
                        // drops the remainder.
                        Text(
                            String.format(Locale.US, "%.1f MB · %d s", videoSize.floatValue, videoDuration.longValue / 1000),
                            color = cs.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The frame row is hidden when extraction gave no frames; the user can then
                    // still choose a cover image below.
                    if (previewFrames.value.isNotEmpty()) {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            items(previewFrames.value) { frame ->
                                Image(
                                    frame.asImageBitmap(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(72.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .border(if (frame == generatedThumbnail.value) 2.dp else 0.dp, brand.primary, RoundedCornerShape(8.dp))
                                        .clickable {
                                            // Tapping a frame makes it the cover and clears any
                                            // earlier error, such as a failed image load.
                                            generatedThumbnail.value = frame
                                            uploadError.value = null
                                        },
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                    // Opens the system picker filtered to images; the result is handled by
                    // thumbnailPicker above.
                    OutlinedButton(onClick = { thumbnailPicker.launch("image/*") }) {
                        Text("Choose cover image", color = brand.primary)
                    }
                    // Shows the last cover error below the picker button; it is cleared by any
                    // later successful cover choice or video load.
                    uploadError.value?.let {
                        Text(it, color = Color(0xFFEF4444), style = MaterialTheme.typography.bodySmall)
                    }
                    // Category and sale/rent chips
                    with(CategorySection(brand, cs, categoryId, fieldValues, listingType)) { CategoryContent() }
                    // Shared by the single-line fields: the IME Next action moves focus to the
                    // field below.
                    val nextField = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
                    MogedeTextField(
                        value = title.value,
                        onValueChange = { title.value = it },
                        label = "Title",
                        placeholder = "Listing title",
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = nextField,
                        isRequired = true
                    )
                    // The number keyboard only eases typing; text is not checked to be numeric and
                    // is sent as a trimmed string.
                    MogedeTextField(
                        value = price.value,
                        onValueChange = { price.value = it },
                        label = "Price",
                        placeholder = "Price",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                        keyboardActions = nextField,
                        isRequired = true
                    )
                    // singleLine = false gives this field up to 4 lines. It has no Next action, so
                    // focus does not move on from it by the keyboard.
                    MogedeTextField(
                        value = description.value,
                        onValueChange = { description.value = it },
                        label = "Description",
                        placeholder = "Describe your listing",
                        leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
                        singleLine = false,
                        isRequired = true
                    )
                    MogedeTextField(
                        value = location.value,
                        onValueChange = { location.value = it },
                        label = "Location",
                        placeholder = "City, area",
                        leadingIcon = { Icon(Icons.Default.LocationOn, contentDescription = null) },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = nextField,
                        isRequired = true
                    )
                    // Contact is optional: it is not part of isFormValid and may be sent as an
                    // empty string.
                    MogedeTextField(
                        value = contact.value,
                        onValueChange = { contact.value = it },
                        label = "Contact",
                        placeholder = "Phone number",
                        leadingIcon = { Icon(Icons.Default.Phone, contentDescription = null) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
                        keyboardActions = nextField
                    )
                    // The detail fields follow the selected category. Each value is read from and
                    // written to fieldValues under the field key, so a switch of category redraws
                    // a different set of fields.
                    selectedCategory.fields.forEach { field ->
                        MogedeTextField(
                            value = fieldValues[field.key].orEmpty(),
                            onValueChange = { fieldValues[field.key] = it },
                            label = field.label,
                            placeholder = field.placeholder,
                            keyboardOptions = KeyboardOptions(keyboardType = field.keyboardType, imeAction = ImeAction.Next),
                            keyboardActions = nextField
                        )
                    }
                }
            }
        }
    }
}

/**
 * Checks a picked video and, if it passes, makes it the current one: it sets size and duration,
 * swaps in a new preview player and extracts six candidate cover frames. File reads and frame
 * extraction run on Dispatchers.IO, while all state writes happen on the caller's dispatcher after
 * each withContext or coroutineScope returns. A refused video clears the selection and shows a
 * Toast, which needs the caller to be on the main thread.
 */
suspend fun loadVideoSelection(context: Context, playerManager: PlayerPool, videoUriState: MutableState<Uri?>, videoSizeState: MutableFloatState, videoDurationState: MutableLongState, isVideoValidState: MutableState<Boolean>, uploadErrorState: MutableState<String?>, previewPlayerState: MutableState<ExoPlayer?>, isPreviewMutedState: MutableState<Boolean>, isPlayerPreparedState: MutableState<Boolean>, isGeneratingFramesState: MutableState<Boolean>, previewFramesState: MutableState<List<Bitmap>>, generatedThumbnailState: MutableState<Bitmap?>, uri: Uri) {
    val validation = withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        // Null means the file could not be opened or has no readable numeric duration.
        val durationMs = readVideoDuration(resolver, uri)
        // A failed open, a null descriptor or any exception gives 0. An unknown length can come
        // back negative and is clamped to 0 below.
        val sizeBytes = runCatching { resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: 0L
        // A readable video must also pass VideoValidator's size, type and 60-second limits; its passing result counts
        // seconds, so only a refusal is taken from it.
        val refusal = if (durationMs == null) null else (VideoValidator(context, uri, null).invoke(this, null) as VideoValidation).takeUnless { it.isValid }
        // A refusal from the validator wins over the other outcomes, and its own errorMessage is
        // what the Toast shows.
        if (refusal != null) return@withContext refusal
        // Without a duration, the video counts as invalid even though the validator was never
        // asked about it.
        if (durationMs == null) {
            VideoValidation(isValid = false, durationMs = 0L, sizeMb = 0f, errorMessage = "Could not read this video")
        } else {
            // Size in megabytes with 1 MB = 1,048,576 bytes; for example 15,728,640 bytes gives
            // 15.0.
            VideoValidation(isValid = true, durationMs = durationMs, sizeMb = sizeBytes.coerceAtLeast(0L) / (1024f * 1024f), errorMessage = null)
        }
    }
    // An unreadable or refused video makes the selection invalid. Clearing
    // videoUri hides the whole form, and the previous player, frames and cover are dropped with
    // it.
    if (!validation.isValid) {
        // Null here hides the whole form and makes the screen background transparent again.
        videoUriState.value = null
        isVideoValidState.value = false
        // The player is released before its state is cleared, so the player handed back to
        // playerManager is the one the screen was still holding.
        previewPlayerState.value?.let { playerManager.release(it) }
        previewPlayerState.value = null
        previewFramesState.value = emptyList()
        generatedThumbnailState.value = null
        uploadErrorState.value = null
        // Uses the validator's or the unreadable-video message, with a generic text if
        // errorMessage is null.
        Toast.makeText(context, validation.errorMessage ?: "Invalid video selection", Toast.LENGTH_LONG).show()
        return
    }
    // The URI is written before extraction starts; the check after extraction compares against
    // this value.
    videoUriState.value = uri
    videoSizeState.floatValue = validation.sizeMb
    videoDurationState.longValue = validation.durationMs
    isVideoValidState.value = true
    uploadErrorState.value = null
    // The old player goes back to playerManager before a new one is acquired, so two previews
    // never run together.
    previewPlayerState.value?.let { playerManager.release(it) }
    val player = playerManager.acquire()
    player.setMediaItem(MediaItem.fromUri(uri))
    player.playWhenReady = true
    // playWhenReady is set before prepare, so playback starts as soon as the media is ready,
    // without a separate play call.
    player.prepare()
    player.volume = if (isPreviewMutedState.value) 0f else 1f
    previewPlayerState.value = player
    // Set right away, not after the player reports that it is ready.
    isPlayerPreparedState.value = true
    isGeneratingFramesState.value = true
    // Only the frame list is emptied; the previous cover stays set until the new frames replace
    // it.
    previewFramesState.value = emptyList()
    // Frames spread evenly over the video, used as thumbnail candidates
    val frames = coroutineScope {
        // Frame times are in microseconds: durationMs times 1000 times index, divided by
        // frameCount. For 60,000 ms this gives 0, 10, 20, 30, 40 and 50 seconds. Multiplying
        // before dividing keeps the fractions, and the last frame falls at 5/6 of the length,
        // never at the very end.
        val frameCount = 6
        (0 until frameCount).map { index ->
            async(Dispatchers.IO) {
                // Each parallel task opens its own retriever, so no retriever is shared between
                // tasks.
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(context, uri)
                    // OPTION_CLOSEST_SYNC returns the sync frame nearest to the requested time, so
                    // the frames may sit a little off the even spacing. It can also return null.
                    retriever.getFrameAtTime(validation.durationMs * 1000L * index / frameCount, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                } catch (e: Exception) {
                    // A failed frame becomes null and is filtered out below, so there may be fewer
                    // than six frames, or none at all.
                    null
                } finally {
                    // Release runs even after a failure, and any error from release itself is
                    // ignored.
                    runCatching { retriever.release() }
                }
            }
        }.awaitAll().filterNotNull()
    }
    // A video chosen while these frames were extracted keeps its own frames and cover.
    if (videoUriState.value != uri) return
    previewFramesState.value = frames
    // The frame at time 0 becomes the default cover. With no frames the cover is null, which keeps
    // Publish disabled until an image is picked.
    generatedThumbnailState.value = frames.firstOrNull()
    // Not reached when a newer pick has taken over; that pick turns the spinner off when its own
    // extraction ends.
    isGeneratingFramesState.value = false
}

/**
 * The publish job of SubmitAction: its states handed to uploadListing, with the
 * cover taken from the thumbnail or the picked cover image. The listing type there is "sale".
 */
suspend fun submitListing(viewModel: FeedViewModel, fieldValues: SnapshotStateMap<String, String>, context: Context, onUploadSuccess: () -> Unit, progress: MutableFloatState, title: MutableState<String>, description: MutableState<String>, price: MutableState<String>, location: MutableState<String>, contact: MutableState<String>, videoUri: MutableState<Uri?>, coverUri: MutableState<Uri?>, thumbnail: MutableState<Bitmap?>, category: MutableState<String>) {
    // Returns without any message when no video is set.
    val uri = videoUri.value ?: return
    // An existing thumbnail is used first. Otherwise the picked cover image is decoded on
    // Dispatchers.IO, and if there is none or decoding fails, the function returns silently with
    // progress left as it was.
    val cover = thumbnail.value ?: coverUri.value?.let { picked ->
        withContext(Dispatchers.IO) { runCatching { context.contentResolver.openInputStream(picked)?.use { BitmapFactory.decodeStream(it) } }.getOrNull() }
    } ?: return
    // Progress is reset just before the upload and then updated by the trailing onProgress lambda.
    progress.floatValue = 0f
    // The arguments are positional, in the same order as the named call in UploadScreen: context,
    // video, cover, title, price, description, location, category, listing type, contact and
    // details.
    val success = viewModel.uploadListing(context, uri, cover, title.value.trim(), price.value.trim(), description.value.trim(), location.value.trim(), category.value, "sale", contact.value.trim(), fieldValues.toMap()) { progress.floatValue = it }
    // Same result handling as the Publish button, but there is no isUploading flag here, so the
    // caller has to prevent parallel calls itself.
    if (success) onUploadSuccess() else Toast.makeText(context, "Upload failed", Toast.LENGTH_SHORT).show()
}

/**
 * Reads the video duration in milliseconds from the metadata of the opened file descriptor. A null
 * descriptor, a missing or non-numeric duration value, or any exception gives null.
 */
fun readVideoDuration(contentResolver: ContentResolver, uri: Uri): Long? {
    val retriever = MediaMetadataRetriever()
    return try {
        // use closes the descriptor once the metadata has been read, even when reading throws.
        contentResolver.openAssetFileDescriptor(uri, "r")?.use {
            retriever.setDataSource(it.fileDescriptor)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        }
    } catch (e: Exception) {
        null
    } finally {
        // The retriever is released on every path, and any error from release itself is ignored.
        runCatching { retriever.release() }
    }
}

/** The listing types a listing can have: the sale and rent chips of CategorySection. */
@JvmField
val listingTypes: List<String> = listOf("sale", "rent")
