/*
 * Holds the feed's state as flows: every loaded listing, the signed-in profile, the category, the
 * page and the selection. The visible, feed, followed and own listing lists are derived from these
 * with combine, so any write to them makes those lists recompute. Loads run in viewModelScope on
 * the IO dispatcher, and each load method cancels the job it last started, so a slower earlier
 * load cannot overwrite a newer result. Writes such as follows, profile edits and publishing go to
 * the repository first and then patch the local flows, so the screen changes without a reload.
 * init starts the profile load and both feed loads at once.
 */
package app.feed2

import android.content.Context
import android.util.Log
import android.widget.Toast
import android.graphics.Bitmap
import android.net.Uri
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.data.remote.FirestoreRepository
import com.google.firebase.firestore.FieldValue
import com.talvatro.app.data.Comment
import com.talvatro.app.data.Listing
import com.talvatro.app.data.Notification
import com.talvatro.app.data.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class FeedViewModel(
    val repository: FirestoreRepository
) : ViewModel() {

    private var refreshJob: Job? = null
    /**
     * Cancelled and replaced by refreshListings, so only the latest listings load writes
     * _allListings.
     */
    private var listingsJob: Job? = null
    /**
     * Cancelled and replaced by loadSellerProfile, so after a quick switch between sellers only
     * the last one is shown.
     */
    var sellerJob: Job? = null
    private var followingJob: Job? = null
    var profileJob: Job? = null
    var reconcileJob: Job? = null
    var lastLikeToggleMillis = 0L

    /**
     * The one list of loaded listings. visibleListings, followedSellerListings, myListings and
     * selectSeller all read it, and it is also exposed as the writable `listings` for optimistic
     * updates.
     */
    private val _allListings = MutableStateFlow<List<Listing>>(emptyList())
    val allListings: StateFlow<List<Listing>> = _allListings.asStateFlow()

    private val _categoryFilter = MutableStateFlow("all")
    val categoryFilter: StateFlow<String> = _categoryFilter.asStateFlow()

    private val _currentUserProfile = MutableStateFlow<UserProfile?>(null)
    /**
     * The public property is this same flow, not a read-only view, so a write from outside also
     * makes every list combined with it recompute.
     */
    val currentUserProfile: MutableStateFlow<UserProfile?> = _currentUserProfile

    private val _followingListings = MutableStateFlow<List<Listing>>(emptyList())
    val followingListings: StateFlow<List<Listing>> = _followingListings.asStateFlow()

    private val _followingError = MutableStateFlow<String?>(null)
    val followingError: StateFlow<String?> = _followingError.asStateFlow()

    private val _profiles = MutableStateFlow<Map<String, UserProfile>>(emptyMap())
    val profiles: MutableStateFlow<Map<String, UserProfile>> = _profiles

    private val _sellerListings = MutableStateFlow<List<Listing>>(emptyList())
    val sellerListings: MutableStateFlow<List<Listing>> = _sellerListings

    private val _selectedListingId = MutableStateFlow<String?>(null) // tracks which listing is directly selected

    // Listings from other sellers than the signed-in user (and the selected one, which the feed scrolls to)
    val visibleListings: StateFlow<List<Listing>> =
        combine(_allListings, _currentUserProfile, _selectedListingId) { listings, user, selectedId ->
            listings.filter { it.sellerId != user?.uid || it.id == selectedId }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // The listing type filter is fixed to ALL here
    val feedListings: StateFlow<List<Listing>> =
        combine(
            visibleListings,
            _categoryFilter,
            MutableStateFlow(ListingTypeFilter.ALL),
            _currentUserProfile
        ) { listings, category, listingType, profile ->
            listings.filter { listing ->
                (category == "all" || listing.category == category) &&
                    (listingType == ListingTypeFilter.ALL ||
                        listing.listingType.equals(listingType.name, ignoreCase = true))
            }
                .withLikedState(profile)
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Keeps the listings whose seller is in the profile's following list. For example, with
     * following = [a, b], listings by a and c give only a's. With no profile, following is empty
     * and the result is empty.
     */
    val followedSellerListings: StateFlow<List<Listing>> =
        combine(_allListings, _currentUserProfile) { listings, user ->
            val following = user?.following.orEmpty()
            listings.filter { it.sellerId in following }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Unlike visibleListings, where a null user keeps every listing because no sellerId equals a
     * null uid, a null user here gives an empty list.
     */
    val myListings: StateFlow<List<Listing>> =
        combine(_allListings, _currentUserProfile) { listings, user ->
            if (user == null) emptyList() else listings.filter { it.sellerId == user.uid }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Set by markViewed to the listing on screen, and cleared by selectListing.
     */
    private val _currentListingId = MutableStateFlow<String?>(null) // null = none
    val currentListingId: MutableStateFlow<String?> = _currentListingId

    private val _isLoading = MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> = _isLoading

    /**
     * Reset to 0 by selectListing, so the feed starts at its top before it scrolls to the
     * selection.
     */
    private val _pageIndex = MutableStateFlow(0)
    val pageIndex: StateFlow<Int> = _pageIndex.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: MutableStateFlow<String?> = _errorMessage

    private val _followedSellerIds = MutableStateFlow<List<String>>(emptyList())
    val followedSellerIds: MutableStateFlow<List<String>> = _followedSellerIds

    private val _isBusy = MutableStateFlow(false)
    val isBusy: MutableStateFlow<Boolean> = _isBusy

    val selectedListingId: MutableStateFlow<String?> = _selectedListingId

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: MutableStateFlow<Boolean> = _isRefreshing

    private val _statusMessage = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = _statusMessage.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // With no signed-in user the profile load is skipped and the profile stays null.
            val userId = repository.getCurrentUserId() ?: return@launch
            _currentUserProfile.value = repository.loadUserProfileOrNull(userId)
        }
        // These loads start without waiting for the profile; the derived lists filter again once
        // the profile arrives.
        refreshListings()
        refreshFollowingFeed()
    }

    private val _selectedSellerProfile = MutableStateFlow<UserProfile?>(null)
    val selectedSellerProfile: MutableStateFlow<UserProfile?> = _selectedSellerProfile

    /**
     * Keeps a cache per seller id in _profiles. An id that is already cached costs no request.
     */
    suspend fun fetchSellerProfile(sellerId: String) {
        if (_profiles.value.containsKey(sellerId)) {
            return
        }

        try {
            val profile = repository.loadUserProfileOrNull(sellerId)
            // A missing profile is not cached, so a later call for the same seller tries again.
            if (profile != null) {
                _profiles.update { it + (sellerId to profile) }
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so preloadSellers goes on with the next seller.
            android.util.Log.e("FeedViewModel", "Failed to fetch seller profile $sellerId", e)
        }
    }

    fun loadSellerProfile(sellerId: String) {
        sellerJob?.cancel()
        // Unlike fetchSellerProfile, this always reloads and writes the result, including null, to
        // the single selected seller profile.
        sellerJob = viewModelScope.launch(Dispatchers.IO) {
            _selectedSellerProfile.value = repository.loadUserProfileOrNull(sellerId)
        }
    }

    fun selectListing(listingId: String) {
        // Page, category and current listing are reset before the selection is set, so the category filter
        // in feedListings doesn't hide the selected listing.
        setPageIndex(0)
        _categoryFilter.value = "all"
        _currentListingId.value = null
        _selectedListingId.value = listingId
        // The feed that scrolls to the selection is on Home (an explore card selects from Search).
        selectedTab.value = 0
    }

    fun refreshFollowingFeed() {
        followingJob?.cancel()
        followingJob = viewModelScope.launch(Dispatchers.IO) {
            // The previous following-feed job is cancelled first, so only the latest result lands
            // here.
            _followingListings.value = repository.loadFollowingListings()
        }
    }

    fun publishListing(
        videoUrl: String,
        title: String,
        description: String,
        price: String,
        location: String,
        category: String,
        listingType: String,
        attributes: Map<String, String>,
        sellerPhone: String,
        certificateImageUrl: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // refreshListings runs in the same coroutine, only after this call returns, so the
            // reload can include the new listing.
            repository.publishListing(
                videoUrl = videoUrl,
                title = title,
                description = description,
                price = price,
                location = location,
                category = category,
                listingType = listingType,
                attributes = attributes,
                sellerPhone = sellerPhone,
                certificateImageUrl = certificateImageUrl
            )
            refreshListings()
        }
    }

    /**
     * Publishes a listing from the create-listing screen: the video goes to Cloudinary (progress
     * reported from 0 to 1), then the cover, then the listing is written. False when any step fails.
     */
    suspend fun uploadListing(context: Context, videoUri: Uri, thumbnail: Bitmap, title: String, price: String, description: String, location: String, category: String, listingType: String, contact: String, details: Map<String, String>, onProgress: (Float) -> Unit): Boolean {
        // Any exception in the three steps, including one thrown from the upload itself, ends up
        // as false.
        return try {
            // Turns the upload callbacks into a suspending call that gives the uploaded video's
            // secure_url, or null when the upload fails.
            val videoUrl = suspendCancellableCoroutine<String?> { cont ->
                MediaManager.get().upload(videoUri)
                    .unsigned("unsigned_upload_preset")
                    .option("resource_type", "video")
                    .option("folder", "talvatro/videos")
                    .callback(object : UploadCallback {
                        override fun onStart(requestId: String) {}
                        override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {
                            // The check avoids dividing by zero before the size is known. For
                            // example, 5,000,000 of 20,000,000 bytes reports 0.25.
                            if (totalBytes > 0) onProgress(bytes.toFloat() / totalBytes)
                        }
                        override fun onSuccess(requestId: String, resultData: Map<*, *>) {
                            // isActive guards against resuming a cancelled or already resumed
                            // continuation.
                            if (cont.isActive) cont.resume(resultData["secure_url"] as? String)
                        }
                        override fun onError(requestId: String, error: ErrorInfo) {
                            if (cont.isActive) cont.resume(null)
                        }
                        // A reschedule resumes nothing, so the coroutine keeps waiting for a later
                        // success or error.
                        override fun onReschedule(requestId: String, error: ErrorInfo) {}
                    })
                    .dispatch(context)
            } ?: return false
            // The cover is uploaded only after the video succeeds. If the cover fails, the video
            // stays uploaded but no listing is written.
            val thumbnailUrl = repository.uploadThumbnail(thumbnail) ?: return false
            // A non-null result from createListing is taken to mean the listing was written.
            repository.createListing(videoUrl, thumbnailUrl, title, description, price, location, category, listingType, details, contact) != null
        } catch (e: Exception) {
            Log.e("FeedViewModel", "uploadListing failed", e)
            false
        }
    }

    fun setPageIndex(index: Int) { _pageIndex.value = index }

    fun refreshListings() {
        listingsJob?.cancel()
        listingsJob = viewModelScope.launch(Dispatchers.IO) {
            _allListings.value = repository.loadListings()
        }
    }

    /** Follows or unfollows the seller and returns true when the seller is followed afterwards. */
    suspend fun toggleFollow(sellerId: String): Boolean {
        // Guests cannot follow anyone and get false.
        val userId = repository.getCurrentUserId() ?: return false
        // A user never follows themself; false, and nothing is written.
        if (userId == sellerId) return false

        // The direction of the toggle comes from the repository, not from the local profile's
        // following list.
        val isFollowing = repository.isFollowing(sellerId)
        if (!isFollowing) {
            repository.followUser(sellerId)

            // With no local profile loaded, updated is null and only the server-side follow
            // happens.
            val updated = _currentUserProfile.value?.let { profile ->
                val following = profile.following.toMutableList()
                following.add(sellerId)
                profile.copy(
                    following = following,
                    followingCount = profile.followingCount + 1
                )
            }
            if (updated != null) {
                _currentUserProfile.value = updated
                // The whole updated profile is written back, including the following list and the
                // raised count.
                repository.saveUserProfile(updated)
            }
            // The shown follower count is adjusted locally, without reloading the seller. Nothing
            // changes when no seller profile, or another seller's, is selected.
            _selectedSellerProfile.value = _selectedSellerProfile.value?.let { seller ->
                if (seller.uid != sellerId) seller else seller.copy(followerCount = seller.followerCount + 1)
            }
            // True means the seller is followed now.
            return true
        }

        // Unfollow: the user id is read again and the self check repeated before the transaction.
        val currentUserId = repository.getCurrentUserId()
        if (currentUserId != null && currentUserId != sellerId) {
            val currentUserRef = repository.getFirestore().collection("users").document(currentUserId)
            val sellerRef = repository.getFirestore().collection("users").document(sellerId)
            // The three updates commit together or not at all, so the following and followers
            // lists and followerCount stay in step.
            repository.getFirestore().runTransaction { transaction ->
                transaction.update(currentUserRef, "following", FieldValue.arrayRemove(sellerId))
                transaction.update(sellerRef, "followers", FieldValue.arrayRemove(currentUserId))
                transaction.update(sellerRef, "followerCount", FieldValue.increment(-1))
                null
            }.await()
        }

        val updated = _currentUserProfile.value?.let { profile ->
            val following = profile.following.toMutableList()
            // remove drops only the first occurrence of the seller id.
            following.remove(sellerId)
            profile.copy(
                following = following,
                followingCount = maxOf(0, profile.followingCount - 1)
            )
        }
        if (updated != null) {
            _currentUserProfile.value = updated
            repository.saveUserProfile(updated)
        }
        _selectedSellerProfile.value = _selectedSellerProfile.value?.let { seller ->
            if (seller.uid != sellerId) seller else seller.copy(followerCount = maxOf(0, seller.followerCount - 1))
        }
        // False here means the seller is not followed afterwards.
        return false
    }

    fun submitReview(
        targetUserId: String,
        listingId: String,
        rating: Float,
        comment: String
    ) {
        // Fire-and-forget: the caller learns nothing about success, and an error is not reported
        // back.
        viewModelScope.launch(Dispatchers.IO) {
            // The repository loads the reviewer's profile itself.
            repository.addReview(targetUserId, listingId, rating, comment)
        }
    }

    /** The user's notifications as LoadFeedJob last received them. */
    val notifications = MutableStateFlow<List<Notification>>(emptyList())

    fun showNotifications(list: List<Notification>) { notifications.value = list }

    /** Per-user id lists, cleared when the user changes (UserSwitchResetEffect). */
    val listingIds = MutableStateFlow<List<String>>(emptyList())
    val pendingSellerIds = MutableStateFlow<List<String>>(emptyList())
    val blockedIds = MutableStateFlow<List<String>>(emptyList())

    /** The listing the detail sheet shows. */
    val selectedListing = MutableStateFlow<Listing?>(null)

    /** The latest payment request's status (PaymentStatusLoader), null when there is none. */
    val paymentStatus = MutableStateFlow<String?>(null)

    /** The bottom bar's selected tab; MainScreen copies it into its navigation state. */
    val selectedTab = MutableStateFlow(0)

    fun selectTab(tab: Int) { selectedTab.value = tab }

    /** "pending" while the profile's verification is under review, else null. */
    val profileStatus: StateFlow<String?> =
        _currentUserProfile.map { profile -> profile?.verificationStatus?.takeIf { profile.isVerificationPending } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Loads the signed-in user's profile again (after a sign-in or a change of user). */
    fun reloadCurrentUserProfile() {
        // Cancelling the previous load keeps a load for the earlier user from landing after this
        // one.
        profileJob?.cancel()
        profileJob = viewModelScope.launch(Dispatchers.IO) {
            val userId = repository.getCurrentUserId()
            // When signed out the profile becomes null, so myListings empties and visibleListings
            // stops filtering out own listings.
            _currentUserProfile.value = if (userId == null) null else repository.loadUserProfileOrNull(userId)
        }
    }

    /** First composition: a signed-in user also gets the following feed. */
    fun start(isLoggedIn: Boolean) {
        if (isLoggedIn) refreshFollowingFeed()
    }

    /** Another user (or a guest) now uses the app: the profile and feeds are loaded for them. */
    fun onUserChanged(isGuest: Boolean) {
        // The profile and listings reload for every user; the following feed loads only for a
        // signed-in user.
        reloadCurrentUserProfile()
        refreshListings()
        if (!isGuest) refreshFollowingFeed()
    }

    /**
     * All three loads run at once, each cancelling its own earlier job.
     */
    fun refreshFeed() {
        reloadCurrentUserProfile()
        refreshListings()
        refreshFollowingFeed()
    }

    /** Nothing in the view model holds a call; ending one only clears the screen's call state. */
    fun handleEndCall() {
    }

    fun submitRating(context: Context, sellerId: String, listingId: String, rating: Float, review: String) {
        submitReview(targetUserId = sellerId, listingId = listingId, rating = rating, comment = review)
        // The toast appears as soon as the review write is launched, not once it has been stored.
        Toast.makeText(context, "Review submitted! Thank you.", Toast.LENGTH_SHORT).show()
    }

    // The feed's own writable view of the listings (optimistic like and comment counts).
    val listings: MutableStateFlow<List<Listing>> get() = _allListings

    // The listing whose comments sheet is open, its comments and their loading flag.
    val activeListingId = MutableStateFlow<String?>(null)
    val activeListingItems = MutableStateFlow<List<Comment>>(emptyList())
    val isLoadingActiveItems = MutableStateFlow(false)
    /**
     * Held so closeComments can cancel it.
     */
    var activeListingJob: Job? = null

    val isMuted = MutableStateFlow(false)

    fun toggleMute() { isMuted.value = !isMuted.value }

    /**
     * "all" matches every category in feedListings; any other value must equal listing.category
     * exactly.
     */
    fun selectCategory(category: String) { _categoryFilter.value = category }

    fun closeComments() {
        // The job in activeListingJob is cancelled before the id is cleared.
        activeListingJob?.cancel()
        activeListingId.value = null
    }

    /** Fetches the sellers of the listing at page and of the next two. */
    fun preloadSellers(listings: List<Listing>, page: Int) {
        // Page 4 fetches sellers at indices 4, 5 and 6. getOrNull skips indices past the end, and
        // fetchSellerProfile skips sellers already cached.
        viewModelScope.launch(Dispatchers.IO) {
            for (index in page until page + 3) {
                listings.getOrNull(index)?.sellerId?.let { fetchSellerProfile(it) }
            }
        }
    }

    /**
     * The listing on screen: it becomes the active one (currentListingId holds its id, and only its page
     * plays) and one view is counted.
     */
    fun markViewed(listing: Listing) {
        // The id is set at once, before the network write, so the page switches without waiting.
        _currentListingId.value = listing.id
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // FieldValue.increment adds on the server, so views from several devices at once
                // are not lost. The local listing's views are not changed.
                repository.firestore.collection("listings").document(listing.id)
                    .update("views", FieldValue.increment(1L)).await()
            } catch (e: Exception) {
                // A failed count is only logged; the viewer sees no error.
                Log.e("FeedViewModel", "Failed to count view of ${listing.id}", e)
            }
        }
    }

    /** A payment request for a credit plan; onError gets the message. The callbacks touch the UI (a toast): main thread. */
    suspend fun submitPayment(
        planId: String,
        period: Int,
        amount: Int,
        reference: String,
        onSuccess: () -> Unit,
        onError: (String) -> Any
    ) = withContext(Dispatchers.Main) { submitPaymentJob(planId, amount, period, reference, onSuccess) { onError(it) } }

    fun submitComment(listingId: String, text: String) {
        // Launched on IO; the caller gets no result and is not told when the comment is stored.
        viewModelScope.launch(Dispatchers.IO) { SendMessageAction(this@FeedViewModel, listingId, text)() }
    }

    // Profile page (app/ui/profile): the seller profile on view, the payment status, the page's
    // snackbar message, the seller's listings, profile edits and account deletion.
    val viewedProfileState = MutableStateFlow<UserProfile?>(null)
    /**
     * A Compose state rather than a flow; updateProfile sets it after a save.
     */
    val snackbarMessage = mutableStateOf<String?>(null)

    fun selectSeller(sellerId: String) {
        // A snapshot of the loaded listings by this seller. It does not follow later changes to
        // _allListings until it is called again.
        _sellerListings.value = _allListings.value.filter { it.sellerId == sellerId }
    }

    suspend fun updateProfile(displayName: String, bio: String, username: String, phone: String, location: String) {
        // With no local profile loaded, nothing is saved and no message is shown.
        val current = _currentUserProfile.value ?: return
        val updated = current.copy(displayName = displayName, bio = bio, username = username, phone = phone, location = location)
        // The save comes first. If it throws, the local profile stays as before and no snackbar is
        // set.
        repository.saveUserProfile(updated)
        _currentUserProfile.value = updated
        snackbarMessage.value = "Profile updated"
    }

    suspend fun saveProfile(username: String, displayName: String, bio: String, location: String) {
        // The current phone is kept, or the empty string when there is no profile (updateProfile
        // then returns early).
        updateProfile(displayName, bio, username, _currentUserProfile.value?.phone ?: "", location)
    }

    suspend fun deleteAccount() {
        val userId = repository.getCurrentUserId() ?: return
        // The profile document is deleted before the auth user. If the auth delete throws, the
        // local profile is not cleared.
        repository.deleteGuestProfile(userId)
        // With no signed-in auth user, the auth delete is skipped.
        com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.delete()?.await()
        _currentUserProfile.value = null
    }
}
