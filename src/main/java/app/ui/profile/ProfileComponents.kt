/*
 * Draws the user profile page and its smaller pieces. ProfileScreen collects FeedViewModel flows
 * as Compose state and decides from the requested id whether the page is the signed-in user's own.
 * From that it derives the shown profile, its uid and the guest flag. LaunchedEffect blocks keyed
 * on those values start loading data, and the Scaffold body, the logout, delete and about dialogs,
 * and the edit and verification sheets all read the resulting state. Dialog and sheet flags live
 * partly in ProfileViewModel and partly in remembered local state. The verification wizard keeps
 * its page and fields in ProfileViewModel and changes them through numbered actions and
 * FieldUpdater kinds.
 */
@file:JvmName("ProfileComponents")

package app.ui.profile

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.remote.ReviewsLoader
import app.feed2.FeedViewModel
import app.feed2.likedBy
import app.feed2.loadPaymentStatus
import app.theme.AppTheme
import app.feed2.uploadAvatarJob
import app.theme.talvatroBrand
import com.talvatro.app.data.Listing
import com.talvatro.app.data.Review
import com.talvatro.app.data.UserRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The profile page, own (userId null) or a seller's: gathers the profile, its listings, saved
 * listings, reviews and payment status, then draws the ProfileScreen body in a Scaffold with the
 * dialogs and sheets its menu and buttons open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    feedViewModel: FeedViewModel,
    profileViewModel: ProfileViewModel? = null,
    userId: String?,
    onSignOut: () -> Unit,
    onListingClick: (String) -> Unit,
    onBack: () -> Unit = {},
    onBuyCredits: () -> Unit = {}
) {
    // No model handed in (the callers pass null) takes the screen's own.
    val profileViewModel = profileViewModel ?: viewModel<ProfileViewModel>()
    // The palette switches with the system dark mode setting.
    val colors = talvatroBrand()
    val context = LocalContext.current
    // This is kept as a State object as well as a delegated value, because the follow-check effect
    // receives the State itself and also uses its current value as a key.
    val currentUserState = feedViewModel.currentUserProfile.collectAsState()
    val currentUser by currentUserState
    val viewed by feedViewModel.viewedProfileState.collectAsState()
    // The page is own when no id is given or when the id equals the signed-in uid; with no user
    // signed in, only a null id counts as own.
    val isOwnProfile = userId == null || userId == currentUser?.uid
    // A viewed profile is used only if its uid matches the requested id, so a profile left over
    // from an earlier page is not shown; until the new one loads, profile is null.
    val profile = if (isOwnProfile) currentUser else viewed?.takeIf { it.uid == userId }
    // Guest applies only to the own page, when nobody is signed in or the current role is GUEST.
    val isGuest = isOwnProfile && (currentUser == null || currentUser?.currentRole == UserRole.GUEST)
    // Falls back to the requested id and then to the empty string, which is what the signed-out
    // own page gets; the empty uid still keys the reviews and stops the payment load.
    val uid = profile?.uid ?: userId ?: ""
    // The flow to collect is chosen on each composition, so moving between the own page and a
    // seller page switches the source.
    val listings = (if (isOwnProfile) feedViewModel.myListings else feedViewModel.sellerListings).collectAsState()
    val all by feedViewModel.allListings.collectAsState()
    // Recomputed whenever the full listing list or the profile changes, since both are remember
    // keys.
    val savedListings = remember(all, profile) { mutableStateOf(all.likedBy(profile)) }
    // The reviews flow is built once per uid and starts as an empty list until its first emission.
    val reviews = remember(uid) { ReviewsLoader(feedViewModel.repository, uid).load() }.collectAsState(emptyList<Review>())
    val isUploading = feedViewModel.isLoading.collectAsState()
    // A null payment status is shown as the empty string, the same as the initial value.
    val paymentStatus = remember(feedViewModel) { feedViewModel.paymentStatus.map { it ?: "" } }.collectAsState("")
    val menuExpanded = remember { mutableStateOf(false) }
    val deleteRequested = remember { mutableStateOf(false) }
    // The follow state starts false and is reset whenever the page switches to another uid.
    val isFollowingState = remember(uid) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // The picker yields a possibly null Uri, which goes to an AvatarPickerCallback built with the
    // screen's context and upload flag.
    val avatarPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), AvatarPickerCallback(true, feedViewModel, context, isUploading) as (Uri?) -> Unit)

    // Side effects of the page: the viewed profile, the follow state, the seller's listings, the
    // own following feed and the payment status.
    LaunchedEffect(isOwnProfile, userId, block = LoadViewedProfileEffect(isOwnProfile, userId, feedViewModel, null) as suspend CoroutineScope.() -> Unit)
    // Reruns whenever the page kind, the shown profile or the signed-in user changes, and each
    // rerun cancels the previous check.
    LaunchedEffect(isOwnProfile, profile, currentUserState.value, block = FollowingCheckLambda(isOwnProfile, profile, currentUserState, isFollowingState, null) as suspend CoroutineScope.() -> Unit)
    // Restarts when the id or the full listing list changes.
    LaunchedEffect(userId, all, block = SelectSellerEffect(null, feedViewModel, userId) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(isOwnProfile, block = RefreshFollowingFeedEffect(isOwnProfile, feedViewModel, null) as suspend CoroutineScope.() -> Unit)
    // Runs in the view model's scope, so the load continues after this screen leaves composition;
    // an empty uid skips it.
    LaunchedEffect(uid) { if (uid.isNotEmpty()) feedViewModel.loadPaymentStatus(feedViewModel.viewModelScope, uid) }
    // Keyed on the current message value, so each new message restarts this coroutine.
    LaunchedEffect(snackbarHostState, feedViewModel.snackbarMessage.value) {
        ProfileSaveCoroutine(snackbarHostState, feedViewModel, feedViewModel.snackbarMessage)
    }

    // The body receives the Scaffold's content padding along with all the page state collected
    // above.
    Scaffold(snackbarHost = { SnackbarComposable(snackbarHostState).invoke(currentComposer, 0) }) { padding ->
        ProfileScreen(
            profile, profileViewModel, colors, onListingClick, isOwnProfile, avatarPicker, isGuest, scope, feedViewModel,
            onBack, menuExpanded, deleteRequested, isUploading, isFollowingState, listings, onBuyCredits,
            paymentStatus, savedListings, reviews
        ).invoke(padding)
    }

    // Logout confirmation
    if (profileViewModel.isLogoutDialogShown()) {
        // Dismissing and confirming both run model action 1; confirming then calls onSignOut after
        // that action.
        AlertDialog(
            onDismissRequest = { ProfileViewModelAction(profileViewModel, 1).invoke() },
            title = { LogoutTitleText.INSTANCE.invoke(currentComposer, 0) },
            text = { SignOutMessageText.INSTANCE.invoke(currentComposer, 0) },
            confirmButton = {
                Button(onClick = { ProfileViewModelAction(profileViewModel, 1).invoke(); onSignOut() }) { LogoutButtonLabel() }
            },
            dismissButton = { TextActionButton(profileViewModel.isLogoutDialogShown).invoke(currentComposer, 0) }
        )
    }
    // Delete account confirmation
    if (deleteRequested.value) {
        // Confirm closes the dialog before launching the job, which deletes the account and then
        // signs out, in that order, in the screen's coroutine scope. onSignOut runs only if
        // deleteAccount returns normally, and leaving the screen cancels the job.
        AlertDialog(
            onDismissRequest = { deleteRequested.value = false },
            title = { Text("Delete Account", fontWeight = FontWeight.Bold) },
            text = { Text("This removes your profile and your account.") },
            confirmButton = {
                Button(onClick = {
                    deleteRequested.value = false
                    scope.launch { feedViewModel.deleteAccount(); onSignOut() }
                }) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { deleteRequested.value = false }) { PlainCancelButtonContent.invoke(this) } }
        )
    }
    // About dialog
    if (profileViewModel.isAboutDialogShown()) {
        // Model action 8 both dismisses the dialog and backs the OK button.
        AlertDialog(
            onDismissRequest = { ProfileViewModelAction(profileViewModel, 8).invoke() },
            title = { AboutAppText.INSTANCE.invoke(currentComposer, 0) },
            text = { Column { AboutContent(colors) } },
            confirmButton = { TextButton(onClick = { ProfileViewModelAction(profileViewModel, 8).invoke() }) { OkButtonContent(this) } }
        )
    }
    // Edit profile sheet
    if (profileViewModel.isEditSheetShown.value && profile != null) {
        // The edit sheet needs a loaded profile: if the flag is set but profile is null, nothing
        // is shown.
        ModalBottomSheet(onDismissRequest = { profileViewModel.setEditSheetShown(false) }) {
            ProfileEditSheetContent(profile, profileViewModel, feedViewModel)
        }
    }
    // Pro verification sheet
    if (profileViewModel.isVerificationSheetShown.value) {
        // Closing the sheet writes the model's flag directly.
        ModalBottomSheet(onDismissRequest = { profileViewModel.isVerificationSheetShown.value = false }) {
            ProVerificationSheetContent(colors, profileViewModel, feedViewModel, context)
        }
    }
}

/** The avatar picker the page launches (an image from the device). */
fun ManagedActivityResultLauncher<String, Uri?>.pickAvatar() = launch("image/*")

/** The page's edit action opens the edit sheet; its Verify action opens the verification sheet. */
fun ProfileViewModel.onEditProfile() = setEditSheetShown(true)

/**
 * Unlike onEditProfile, which goes through the setter, this writes the state field directly.
 */
fun ProfileViewModel.onRequestVerification() { isVerificationSheetShown.value = true }

/** The edit-profile form: display name, handle, phone, location, bio; Cancel and Save. */
@Composable
fun ProfileEditSheet(profile: com.talvatro.app.data.UserProfile, onSave: (String, String, String, String, String) -> Unit, onDismiss: () -> Unit) {
    // Each field is seeded once from the profile; remember has no key, so a changed profile does
    // not reset the edits while the sheet stays composed.
    val name = remember { mutableStateOf(profile.displayName) }
    val username = remember { mutableStateOf(profile.username) }
    // A missing phone number starts as an empty field.
    val phone = remember { mutableStateOf(profile.phone ?: "") }
    val location = remember { mutableStateOf(profile.location) }
    val bio = remember { mutableStateOf(profile.bio) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { DisplayNameLabel.INSTANCE.invoke(currentComposer, 0) })
        OutlinedTextField(username.value, { username.value = it }, Modifier.fillMaxWidth(), label = { HandleLabel.INSTANCE.invoke(currentComposer, 0) })
        OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { PhoneNumberLabel.INSTANCE.invoke(currentComposer, 0) })
        OutlinedTextField(location.value, { location.value = it }, Modifier.fillMaxWidth(), label = { PrimaryLocationLabel.INSTANCE.invoke(currentComposer, 0) })
        OutlinedTextField(bio.value, { bio.value = it }, Modifier.fillMaxWidth(), label = { BioLabel.INSTANCE.invoke(currentComposer, 0) })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) { PlainCancelButtonContent.invoke(this) }
            // Save passes the five current values in the order name, handle, phone, location, bio.
            Button(onClick = { onSave(name.value, username.value, phone.value, location.value, bio.value) }, modifier = Modifier.weight(1f)) { SaveButtonContent.invoke(this) }
        }
    }
}

/** The four-page verification wizard: account and contact, location and tax, ID document, summary. */
@Composable
fun ProVerificationWizardSheet(appTheme: AppTheme, viewModel: ProfileViewModel, onSubmit: () -> Unit, onDismiss: () -> Unit) {
    // The page number decides which form is drawn below; reading intValue here recomposes the
    // sheet when the model changes page.
    val page = viewModel.wizardPage.intValue
    val countryMenu = remember { mutableStateOf(false) }
    val idMenu = remember { mutableStateOf(false) }
    // Each picker hands its result to FieldUpdater on the same model, with its own kind, 0 or 4.
    val frontPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), FieldUpdater(0, viewModel))
    val backPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), FieldUpdater(4, viewModel))
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(Modifier.fillMaxWidth().height(4.dp).background(appTheme.border)) {
            // This is the progress bar: FractionalWidthShape cuts the inner full-width bar to the
            // fraction that model action 4 returns, which must be a Float or the cast throws.
            Box(Modifier.fillMaxWidth().height(4.dp).background(appTheme.accent, FractionalWidthShape(ProfileViewModelAction(viewModel, 4).invoke() as Float)))
        }
        // Pages 1 to 3 have their own forms; any other page number, such as 4, shows the summary.
        when (page) {
            1 -> {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { ProfileViewModelAction(viewModel, 5).invoke() }, modifier = Modifier.weight(1f)) { PersonalButtonContent.invoke(this) }
                    OutlinedButton(onClick = { ProfileViewModelAction(viewModel, 6).invoke() }, modifier = Modifier.weight(1f)) { BusinessButtonContent() }
                }
                OutlinedTextField(viewModel.legalName.value, FieldUpdater(5, viewModel), Modifier.fillMaxWidth(), label = { LegalNameLabel(viewModel)() })
                // The extra fields animate in only while the account type is exactly "business".
                AnimatedVisibility(viewModel.getAccountType() == "business") { FormFieldsColumn(viewModel, appTheme)(this) }
                OutlinedTextField(viewModel.email.value, FieldUpdater(6, viewModel), Modifier.fillMaxWidth(), label = { EmailAddressLabel.INSTANCE.invoke(currentComposer, 0) })
                OutlinedTextField(
                    viewModel.phone.value, FieldUpdater(7, viewModel), Modifier.fillMaxWidth(),
                    label = { PhoneNumberRequiredLabel.INSTANCE.invoke(currentComposer, 0) },
                    leadingIcon = {
                        Box(Modifier.clickable { countryMenu.value = true }.padding(start = 8.dp)) {
                            InfoRow(viewModel, appTheme)()
                            DropdownMenu(countryMenu.value, { countryMenu.value = false }) { CountryDropdownMenu(viewModel)(this) }
                        }
                    }
                )
            }
            2 -> {
                OutlinedTextField(viewModel.countryName.value, FieldUpdater(1, viewModel), Modifier.fillMaxWidth(), label = { CountryLabel.INSTANCE.invoke(currentComposer, 0) })
                OutlinedTextField(viewModel.cityName.value, FieldUpdater(2, viewModel), Modifier.fillMaxWidth(), label = { CityLabelComposable.INSTANCE.invoke(currentComposer, 0) })
                OutlinedTextField(
                    viewModel.taxId.value, FieldUpdater(8, viewModel), Modifier.fillMaxWidth(),
                    label = { TinLabelComposable.INSTANCE.invoke(currentComposer, 0) },
                    supportingText = { MandatoryLabelComposable.INSTANCE.invoke(currentComposer, 0) }
                )
            }
            3 -> {
                Box {
                    OutlinedButton(onClick = { idMenu.value = true }, modifier = Modifier.fillMaxWidth()) { Text(viewModel.getIdType()) }
                    DropdownMenu(idMenu.value, { idMenu.value = false }) { DropdownItemsContent(viewModel) }
                }
                OutlinedTextField(viewModel.idNumber.value, FieldUpdater(3, viewModel), Modifier.fillMaxWidth(), label = { DocumentIdLabelComposable.INSTANCE.invoke(currentComposer, 0) })
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Surface(Modifier.weight(1f).height(110.dp).clickable { frontPicker.launch("image/*") }, RoundedCornerShape(12.dp), color = appTheme.badgeBackground) {
                        FrontImageSlot(viewModel, appTheme)()
                    }
                    // The back image slot is left out when the ID type is exactly "Passport", and
                    // the front slot then takes the whole row.
                    if (viewModel.getIdType() != "Passport") {
                        Surface(Modifier.weight(1f).height(110.dp).clickable { backPicker.launch("image/*") }, RoundedCornerShape(12.dp), color = appTheme.badgeBackground) {
                            BackImageSlot(viewModel, appTheme)()
                        }
                    }
                }
            }
            else -> Surface(shape = RoundedCornerShape(12.dp), color = appTheme.badgeBackground) { ReviewSummary(viewModel, appTheme)() }
        }
        // An error row appears between the form and the buttons whenever the model holds a
        // message.
        if (viewModel.errorMessage.value != null) UploadErrorRow(viewModel, appTheme)()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Page 1 has no Back button; another action button takes its half of the row instead.
            if (page > 1) {
                OutlinedButton(onClick = { ProfileViewModelAction(viewModel, 3).invoke() }, modifier = Modifier.weight(1f)) { BackButtonContent() }
            } else {
                Box(Modifier.weight(1f)) { OutlinedActionButton(viewModel).invoke(currentComposer, 0) }
            }
            // The submit button always fills the right half of the row.
            Box(Modifier.weight(1f)) { SubmitButton(viewModel, onSubmit, appTheme).invoke(currentComposer, 0) }
        }
    }
}

/** One review on a card. */
@Composable
fun ReviewItem(review: Review, colors: AppTheme) {
    Card(Modifier.fillMaxWidth()) { ReviewCardContent(review, colors)(this) }
}

/** A small section title. */
@Composable
fun SectionHeader(title: String) {
    // Draws 12sp semibold text in the theme's muted variant colour, padded 16dp at the sides.
    Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
}

/** A chip: icon and label on a rounded surface. */
@JvmName("ProfileTagDefault")
@Composable
fun ProfileTagDefault(label: String, icon: ImageVector, tint: Color) {
    Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceVariant) { IconTextContent(icon, tint, label)() }
}

/** A value over its label. */
@Composable
fun ProfileStat(label: String, value: String) {
    // Shows the value centred over the label; the value is bold at 16sp, the label muted at 11sp.
    Column(Modifier.padding(horizontal = 12.dp), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
        Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}

/** A label and its value on one row (wizard summary). */
@Composable
fun ReviewRowDefault(label: String, value: String) {
    // The label sits at the left edge and the value at the right edge of a full-width row.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}

/** A chip telling whether a wizard file is attached. */
@Composable
fun ReviewFileChip(label: String, attached: Boolean) {
    Surface(shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.surfaceVariant) { AttachmentStatusContent(attached, label)() }
}

/** A grey placeholder block of w by h dp. */
@Composable
fun SkeletonBar(width: Float, height: Float) {
    // The fill is the muted content colour at 15% opacity, so it follows the Material theme's
    // mode.
    Box(Modifier.size(width.dp, height.dp).background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.15f), RoundedCornerShape(4.dp)))
}

/** Five stars filled up to the rounded rating. */
@JvmName("StarRating_hYet_pA")
@Composable
fun StarRating(rating: Double, modifier: Modifier = Modifier, size: Dp = 16.dp, tint: Color = Color(0xFFF59E0B), inactiveColor: Color = Color.Gray, spacing: Dp = 2.dp) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        for (i in 1..5) {
            // Star i is filled when i is at most the rating rounded half up: 3.5 rounds to 4 and
            // fills four stars, while 3.49 fills three. Ratings below 0.5 fill none, and anything
            // above 5 fills all five.
            Icon(if (i <= Math.round(rating)) Icons.Filled.Star else Icons.Filled.StarBorder, null, Modifier.size(size), tint = if (i <= Math.round(rating)) tint else inactiveColor)
        }
    }
}

@JvmName("StarRating_hYet_pA_2")
@Composable
fun StarRating(rating: Float, modifier: Modifier = Modifier, size: Dp = 16.dp, tint: Color = Color(0xFFF59E0B), inactiveColor: Color = Color.Gray, spacing: Dp = 2.dp) {
    // Widens the rating to Double and delegates, so Float ratings round the same way.
    StarRating(rating.toDouble(), modifier, size, tint, inactiveColor, spacing)
}

/** Listing cards three a row; a click opens the listing. */
@Composable
fun ListingGrid(listings: List<Listing>, colors: AppTheme, onListingClick: (String) -> Unit) {
    LazyVerticalGrid(GridCells.Fixed(3), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // Items are created by index; each card gets the whole list and its index, and a click
        // passes the clicked listing's id.
        items(listings.size) { ListingCard(listings, { onListingClick(it.id) }, colors)(this, it) }
    }
}

/** The message under an empty tab. */
@Composable
fun EmptyTabMessage(message: String) {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = androidx.compose.ui.Alignment.Center) {
        // The message is centred in a full-width box with 32dp padding on every side.
        TextContent(message).invoke(currentComposer, 0)
    }
}
