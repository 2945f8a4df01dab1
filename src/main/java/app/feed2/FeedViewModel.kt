package app.feed2

import android.util.Log
import app.data.remote.FirestoreRepository
import com.google.firebase.firestore.FieldValue
import com.talvatro.app.data.Listing
import com.talvatro.app.data.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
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
    private var listingsJob: Job? = null
    private var sellerJob: Job? = null
    private var followingJob: Job? = null
    private var profileJob: Job? = null
    private var lastRefreshMillis = 0L

    private val _allListings = MutableStateFlow<List<Listing>>(emptyList())
    val allListings: StateFlow<List<Listing>> = _allListings.asStateFlow()

    private val _categoryFilter = MutableStateFlow("all")
    val categoryFilter: StateFlow<String> = _categoryFilter.asStateFlow()

    private val _currentUserProfile = MutableStateFlow<UserProfile?>(null)
    val currentUserProfile: StateFlow<UserProfile?> = _currentUserProfile.asStateFlow()

    private val _followingListings = MutableStateFlow<List<Listing>>(emptyList())
    val followingListings: StateFlow<List<Listing>> = _followingListings.asStateFlow()

    private val _followingError = MutableStateFlow<String?>(null)
    val followingError: StateFlow<String?> = _followingError.asStateFlow()

    private val _profiles = MutableStateFlow<Map<String, UserProfile>>(emptyMap())
    val profiles: StateFlow<Map<String, UserProfile>> = _profiles.asStateFlow()

    private val _sellerListings = MutableStateFlow<List<Listing>>(emptyList())
    val sellerListings: StateFlow<List<Listing>> = _sellerListings.asStateFlow()

    // Listings from other sellers than the signed-in user
    val visibleListings: StateFlow<List<Listing>> =
        combine(_allListings, _currentUserProfile) { listings, user ->
            listings.filter { it.sellerId != user?.uid }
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
        ) { listings, category, listingType, _ ->
            listings.filter { listing ->
                (category == "all" || listing.category == category) &&
                    (listingType == ListingTypeFilter.ALL ||
                        listing.listingType.equals(listingType.name, ignoreCase = true))
            }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Built from the profile's following list, so it is empty until the profile loads.
     */
    val followedSellerListings: StateFlow<List<Listing>> =
        combine(_allListings, _currentUserProfile) { listings, user ->
            val following = user?.following.orEmpty()
            listings.filter { it.sellerId in following }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * With no profile there is no uid to compare with, so the result is empty.
     */
    val myListings: StateFlow<List<Listing>> =
        combine(_allListings, _currentUserProfile) { listings, user ->
            if (user == null) emptyList() else listings.filter { it.sellerId == user.uid }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private val _searchQuery = MutableStateFlow<String?>(null) // null = no search
    val searchQuery: StateFlow<String?> = _searchQuery.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _pageIndex = MutableStateFlow(0)
    val pageIndex: StateFlow<Int> = _pageIndex.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _followedSellerIds = MutableStateFlow<List<String>>(emptyList())
    val followedSellerIds: StateFlow<List<String>> = _followedSellerIds.asStateFlow()

    private val _hasMore = MutableStateFlow(false)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    private val _selectedListingId = MutableStateFlow<String?>(null) // tracks which listing is directly selected
    val selectedListingId: StateFlow<String?> = _selectedListingId.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _statusMessage = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = _statusMessage.asStateFlow()

    init {
        // Until this completes, the profile is null, so visibleListings includes the user's own
        // listings, and myListings and followedSellerListings are empty. It stays null when no one
        // is signed in.
        viewModelScope.launch(Dispatchers.IO) {
            val userId = repository.getCurrentUserId() ?: return@launch
            _currentUserProfile.value = repository.loadUserProfileOrNull(userId)
        }
        // These loads run in parallel with the profile load, and their completion order is not
        // fixed.
        refreshListings()
        refreshFollowingFeed()
    }

    private val _selectedSellerProfile = MutableStateFlow<UserProfile?>(null)
    val selectedSellerProfile: StateFlow<UserProfile?> = _selectedSellerProfile.asStateFlow()

    /**
     * Returns early for cached sellers. A null profile is not cached, so a later call tries again.
     * Errors are logged and swallowed.
     */
    suspend fun fetchSellerProfile(sellerId: String) {
        if (_profiles.value.containsKey(sellerId)) {
            return
        }

        try {
            val profile = repository.loadUserProfileOrNull(sellerId)
            if (profile != null) {
                // update() merges into the latest map, so concurrent fetches for different sellers
                // keep each other's entries.
                _profiles.update { it + (sellerId to profile) }
            }
        } catch (e: Exception) {
            android.util.Log.e("FeedViewModel", "Failed to fetch seller profile $sellerId", e)
        }
    }

    fun loadSellerProfile(sellerId: String) {
        // Cancelling first keeps a slower earlier load from overwriting the profile of a newer
        // selection.
        sellerJob?.cancel()
        sellerJob = viewModelScope.launch(Dispatchers.IO) {
            _selectedSellerProfile.value = repository.loadUserProfileOrNull(sellerId)
        }
    }

    fun selectListing(listingId: String) {
        // Page, category and search are reset before the selection is set, so the category filter
        // in feedListings doesn't hide the selected listing.
        setPageIndex(0)
        _categoryFilter.value = "all"
        _searchQuery.value = null
        _selectedListingId.value = listingId
    }

    fun refreshFollowingFeed() {
        followingJob?.cancel()
        followingJob = viewModelScope.launch(Dispatchers.IO) {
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
            // Runs only after publishListing returns. If it throws, the refresh is skipped.
            refreshListings()
        }
    }

    fun setPageIndex(index: Int) { _pageIndex.value = index }

    fun refreshListings() {
        // Cancels an earlier load so an older result can't replace a newer one.
        listingsJob?.cancel()
        listingsJob = viewModelScope.launch(Dispatchers.IO) {
            _allListings.value = repository.loadListings()
        }
    }

    /** Follows or unfollows the seller and returns true when the seller is followed afterwards. */
    suspend fun toggleFollow(sellerId: String): Boolean {
        // Returns false with no change when signed out or when a user targets their own id.
        val userId = repository.getCurrentUserId() ?: return false
        if (userId == sellerId) return false

        // The direction is decided by the repository's answer, not by the local following list,
        // which may be stale or not yet loaded.
        val isFollowing = repository.isFollowing(sellerId)
        if (!isFollowing) {
            repository.followUser(sellerId)

            val updated = _currentUserProfile.value?.let { profile ->
                val following = profile.following.toMutableList()
                following.add(sellerId)
                profile.copy(
                    following = following,
                    followingCount = profile.followingCount + 1
                )
            }
            // Only a profile that is already loaded is patched and saved. If the initial load has
            // not finished, nothing is written here.
            if (updated != null) {
                _currentUserProfile.value = updated
                repository.saveUserProfile(updated)
            }
            // The shown follower count is adjusted locally, without reloading the seller. Nothing
            // changes when no seller profile is selected.
            _selectedSellerProfile.value = _selectedSellerProfile.value?.let { seller ->
                seller.copy(followerCount = seller.followerCount + 1)
            }
            return true
        }

        val currentUserId = repository.getCurrentUserId()
        if (currentUserId != null && currentUserId != sellerId) {
            val currentUserRef = repository.firestore.collection("users").document(currentUserId)
            val sellerRef = repository.firestore.collection("users").document(sellerId)
            // The transaction removes both sides of the link together, so either both arrays drop
            // the id or neither does. await() rethrows a failure, which leaves local state
            // unchanged.
            repository.firestore.runTransaction { transaction ->
                transaction.update(currentUserRef, "following", FieldValue.arrayRemove(sellerId))
                transaction.update(sellerRef, "followers", FieldValue.arrayRemove(currentUserId))
                null
            }.await()
        }

        val updated = _currentUserProfile.value?.let { profile ->
            val following = profile.following.toMutableList()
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
            seller.copy(followerCount = maxOf(0, seller.followerCount - 1))
        }
        return false
    }

    fun submitReview(
        targetUserId: String,
        listingId: String,
        rating: Float,
        comment: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Passes the profile as currently held, which is null if it has not loaded yet.
            repository.submitReview(_currentUserProfile.value, targetUserId, listingId, rating, comment)
        }
    }

    // Profile page (app/ui/profile): the seller profile on view, the payment status, the page's
    // snackbar message, the seller's listings, profile edits and account deletion.
    val viewedProfileState = MutableStateFlow<UserProfile?>(null)
    val paymentStatus = MutableStateFlow("")
    val snackbarMessage = mutableStateOf<String?>(null)

    fun selectSeller(sellerId: String) {
        _sellerListings.value = _allListings.value.filter { it.sellerId == sellerId }
    }

    suspend fun updateProfile(displayName: String, bio: String, username: String, phone: String, location: String) {
        val current = _currentUserProfile.value ?: return
        val updated = current.copy(displayName = displayName, bio = bio, username = username, phone = phone, location = location)
        repository.saveUserProfile(updated)
        _currentUserProfile.value = updated
        snackbarMessage.value = "Profile updated"
    }

    suspend fun saveProfile(username: String, displayName: String, bio: String, location: String) {
        updateProfile(displayName, bio, username, _currentUserProfile.value?.phone ?: "", location)
    }

    suspend fun deleteAccount() {
        val userId = repository.getCurrentUserId() ?: return
        repository.deleteGuestProfile(userId)
        com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.delete()?.await()
        _currentUserProfile.value = null
    }
}
