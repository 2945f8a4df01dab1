/*
 * Wraps Firebase Auth, Cloud Firestore and Cloudinary uploads for profiles, reviews, follows,
 * conversations, listings, likes, comments, notifications and payment-status reads. Most methods
 * take the signed-in uid from FirebaseAuth, address documents by collection and id, and suspend on
 * Task.await(). A counter that must agree with a list or subcollection is changed in the same
 * Firestore transaction as that list. Notifications are added afterwards as a separate write, so
 * if that write fails, the committed change stays but the exception still reaches the caller.
 * Upload helpers turn Cloudinary callbacks into suspending calls that return the secure URL or
 * null.
 */
package app.data.remote

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.talvatro.app.data.Listing
import com.talvatro.app.data.Notification
import com.talvatro.app.data.Review
import com.talvatro.app.data.UserProfile
import java.util.UUID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

/**
 * Holds a Context for the Cloudinary SDK setup and for reading content URIs; the Firebase
 * singletons are created lazily on first use.
 */
class FirestoreRepository(private val context: Context) {

    private val auth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * The JvmName keeps this getter from clashing on the JVM with getFirestore(), which would
     * otherwise compile to the same signature.
     */
    @get:JvmName("firestoreInstance")
    val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Swallowing IllegalStateException lets a second repository be built after the SDK has already
     * been initialised by an earlier instance.
     */
    init {
        // The Cloudinary SDK is set up once, from its CLOUDINARY_URL setting in the manifest, before the first upload.
        try { MediaManager.init(context.applicationContext) } catch (_: IllegalStateException) {}
    }

    /**
     * Null when nobody is signed in; most write methods below return early in that case.
     */
    fun getCurrentUserId(): String? = auth.currentUser?.uid

    /**
     * Same value as getCurrentUserId(); the JvmName avoids the JVM signature clash between this
     * property getter and that function.
     */
    val currentUserId: String? @JvmName("currentUserIdOrNull") get() = getCurrentUserId()

    fun getFirestore(): FirebaseFirestore = firestore

    companion object {
        /**
         * Returns null for a missing document, so callers can tell "no profile" apart from an
         * empty one. Absent fields get defaults, so partial documents still parse: guest and
         * synced profiles never write "location", which therefore comes back as "". Array fields
         * are filtered to strings, so ["a", 3] yields ["a"]. Whole numbers are stored as Long and
         * narrowed with toInt.
         */
        private fun parseUserProfile(doc: com.google.firebase.firestore.DocumentSnapshot, uid: String) =
            if (doc.exists()) {
                UserProfile(
                    uid = uid,
                    username = doc.getString("username") ?: "",
                    displayName = doc.getString("displayName") ?: "",
                    bio = doc.getString("bio") ?: "",
                    avatarUrl = doc.getString("avatarUrl"),
                    phone = doc.getString("phone"),
                    email = doc.getString("email") ?: "",
                    dateOfBirth = doc.getString("dateOfBirth"),
                    gender = doc.getString("gender"),
                    interests = (doc.get("interests") as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    followerCount = doc.getLong("followerCount")?.toInt() ?: 0,
                    followingCount = doc.getLong("followingCount")?.toInt() ?: 0,
                    uploadedListingIds = (doc.get("uploadedListingIds") as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    likedListingIds = (doc.get("likedListingIds") as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    following = (doc.get("following") as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    followers = (doc.get("followers") as? List<*>)?.filterIsInstance<String>() ?: emptyList(),
                    isSubscribed = doc.getBoolean("isSubscribed") ?: false,
                    subscriptionExpiry = doc.getLong("subscriptionExpiry") ?: 0L,
                    role = doc.getString("role") ?: "MEMBER".lowercase(),
                    verificationStatus = doc.getString("verificationStatus") ?: "not_submitted",
                    credits = doc.getLong("credits")?.toInt() ?: 0,
                    totalSales = doc.getLong("totalSales")?.toInt() ?: 0,
                    averageRating = doc.getDouble("averageRating")?.toFloat() ?: 0f,
                    totalReviews = doc.getLong("totalReviews")?.toInt() ?: 0,
                    location = doc.getString("location") ?: ""
                )
            } else null
    }

        /**
         * Bridges the callback-based Cloudinary upload into a suspend call: the URL from
         * "secure_url" on success, null on error or reschedule. Files go under "talvatro/" plus
         * the given folder, e.g. folder "thumbnails" gives "talvatro/thumbnails".
         */
        suspend fun uploadBytes(bytes: ByteArray, folder: String): String? =
            suspendCancellableCoroutine { cont ->
                MediaManager.get().upload(bytes)
                    .unsigned("unsigned_upload_preset")
                    .option("resource_type", "image")
                    .option("folder", "talvatro/$folder")
                    .callback(object : UploadCallback {
                        // Start and progress events are ignored, so callers get no progress
                        // updates, only the final result.
                        override fun onStart(requestId: String) {}
                        override fun onProgress(requestId: String, bytes: Long, total: Long) {}
                        override fun onSuccess(requestId: String, resultData: Map<*, *>) {
                            val result = resultData["secure_url"] as? String
                            // The isActive check stops a second resume, or a resume after the
                            // caller was cancelled, which a cancellable continuation rejects.
                            if (cont.isActive) cont.resume(result)
                        }
                        override fun onError(requestId: String, error: ErrorInfo) {
                            if (cont.isActive) cont.resume(null)
                        }
                        // A rescheduled upload is reported as a failure (null) rather than waited
                        // on.
                        override fun onReschedule(requestId: String, error: ErrorInfo) {
                            if (cont.isActive) cont.resume(null)
                        }
                    }).dispatch()
            }

        /**
         * Like uploadBytes but reads from a URI into the avatars folder and sets public_id, so the
         * stored asset name is the caller's publicId instead of a generated one.
         */
        suspend fun uploadAvatar(uri: Uri, publicId: String): String? =
            suspendCancellableCoroutine { cont ->
                MediaManager.get().upload(uri)
                    .unsigned("unsigned_upload_preset")
                    .option("resource_type", "image")
                    .option("folder", "talvatro/avatars")
                    .option("public_id", publicId)
                    .callback(object : UploadCallback {
                        override fun onStart(requestId: String) {}
                        override fun onProgress(requestId: String, bytes: Long, total: Long) {}
                        override fun onSuccess(requestId: String, resultData: Map<*, *>) {
                            val result = resultData["secure_url"] as? String
                            if (cont.isActive) cont.resume(result)
                        }
                        override fun onError(requestId: String, error: ErrorInfo) {
                            if (cont.isActive) cont.resume(null)
                        }
                        override fun onReschedule(requestId: String, error: ErrorInfo) {
                            if (cont.isActive) cont.resume(null)
                        }
                    }).dispatch()
            }

    /**
     * Compresses the bitmap to JPEG at quality 85 in memory before uploading. Any exception during
     * compression or upload becomes null.
     */
    suspend fun uploadThumbnail(bitmap: Bitmap): String? {
        return try {
            val baos = java.io.ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos)
            uploadBytes(baos.toByteArray(), "thumbnails")
        } catch (_: Exception) { null }
    }

    suspend fun uploadVerificationDocument(uri: Uri): String? {
        return try {
            // A null stream from the resolver (unreadable URI) returns null at once; the whole
            // file is read into memory before upload.
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
            uploadBytes(bytes, "verification_docs")
        } catch (_: Exception) { null }
    }

    /**
     * Run after sign-in. It creates a member profile for a new uid, upgrades a guest profile to a
     * member, and leaves any other existing profile untouched.
     */
    suspend fun syncUserProfile(user: FirebaseUser) {
        val docRef = getFirestore().collection("users").document(user.uid)
        val doc = docRef.get().await()
        val displayName = user.displayName ?: user.email?.substringBefore("@") ?: "User"
        val email = user.email ?: ""
        val avatarUrl = user.photoUrl?.toString() ?: ""

        if (doc.exists()) {
            val currentRole = doc.getString("role")
            // Only guest documents are rewritten; an existing member keeps whatever profile it
            // has.
            if (currentRole == "GUEST".lowercase()) {
                val existingUsername = doc.getString("username")
                // Guest usernames created by createGuestProfile start with "guest_", so they are
                // replaced; e.g. displayName "Jane Doe" gives "janedoe". A username the guest
                // chose is kept.
                val username = if (existingUsername.isNullOrBlank() || existingUsername.startsWith("guest_")) {
                    displayName.lowercase().replace(Regex("\\s+"), "")
                } else {
                    existingUsername
                }
                val existingPhone = doc.getString("phone")
                // A phone already on the guest profile wins over the auth account's number; if
                // both are missing it becomes "".
                val phone = existingPhone?.takeIf { it.isNotBlank() } ?: user.phoneNumber ?: ""

                // update only touches these fields, so counters, lists and other data the guest
                // built up survive the upgrade.
                docRef.update(
                    mapOf(
                        "role" to "MEMBER".lowercase(),
                        "username" to username,
                        "displayName" to displayName,
                        "email" to email,
                        "avatarUrl" to avatarUrl,
                        "phone" to phone,
                        "verificationStatus" to "not_submitted"
                    )
                ).await()
            }
            // Reached for every existing document, so the full default set below is written only
            // for a brand-new uid.
            return
        }

        // Whitespace is stripped after lowercasing, e.g. "Jane Doe" becomes "janedoe".
        val username = displayName.lowercase().replace(Regex("\\s+"), "")
        docRef.set(
            mapOf(
                "username" to username,
                "displayName" to displayName,
                "bio" to "",
                "avatarUrl" to avatarUrl,
                "phone" to (user.phoneNumber ?: ""),
                "email" to email,
                "dateOfBirth" to null,
                "gender" to null,
                "interests" to emptyList<String>(),
                "followerCount" to 0,
                "followingCount" to 0,
                "uploadedListingIds" to emptyList<String>(),
                "likedListingIds" to emptyList<String>(),
                "following" to emptyList<String>(),
                "followers" to emptyList<String>(),
                "isSubscribed" to false,
                "subscriptionExpiry" to 0L,
                "role" to "MEMBER".lowercase(),
                "verificationStatus" to "not_submitted",
                "credits" to 0,
                "totalSales" to 0,
                "averageRating" to 0f,
                "totalReviews" to 0
            )
        ).await()
    }

    /**
     * Reads from the default source (server, falling back to cache when offline); Firestore errors
     * propagate to the caller.
     */
    suspend fun loadUserProfile(userId: String): UserProfile? {
        val doc = getFirestore().collection("users").document(userId).get().await()
        return parseUserProfile(doc, userId)
    }

    /**
     * Reads only the local cache; any exception, such as no cached copy, yields null instead of a
     * network read.
     */
    suspend fun loadUserProfileOrNull(userId: String): UserProfile? =
        try {
            val doc = getFirestore().collection("users").document(userId)
                .get(Source.CACHE).await()
            parseUserProfile(doc, userId)
        } catch (_: Exception) { null }

    /**
     * set without merge replaces the whole document with these fields, so any field not listed
     * here is removed.
     */
    suspend fun saveUserProfile(profile: UserProfile) {
        getFirestore().collection("users").document(profile.uid).set(
            mapOf(
                "username" to profile.username,
                "displayName" to profile.displayName,
                "bio" to profile.bio,
                "avatarUrl" to profile.avatarUrl,
                "phone" to profile.phone,
                "email" to profile.email,
                "dateOfBirth" to profile.dateOfBirth,
                "gender" to profile.gender,
                "interests" to profile.interests,
                "followerCount" to profile.followerCount,
                "followingCount" to profile.followingCount,
                "uploadedListingIds" to profile.uploadedListingIds,
                "likedListingIds" to profile.likedListingIds,
                "following" to profile.following,
                "followers" to profile.followers,
                "isSubscribed" to profile.isSubscribed,
                "subscriptionExpiry" to profile.subscriptionExpiry,
                "role" to profile.role,
                "verificationStatus" to profile.verificationStatus,
                "credits" to profile.credits,
                "totalSales" to profile.totalSales,
                "averageRating" to profile.averageRating,
                "totalReviews" to profile.totalReviews,
                "location" to profile.location
            )
        ).await()
    }

    /**
     * Adds a review and updates the reviewee's running average and count in one transaction.
     * Signed-out callers and self-reviews are ignored.
     */
    suspend fun addReview(revieweeId: String, listingId: String, rating: Float, comment: String) {
        val userId = getCurrentUserId() ?: return
        if (userId == revieweeId) return // Can't review yourself
        
        // The reviewer's name and avatar are copied into the review; a missing profile gives
        // "Anonymous" and no avatar.
        val reviewer = loadUserProfile(userId)
        // document() makes a client-side id without writing, so the id is known before the
        // transaction stores the review.
        val reviewId = getFirestore().collection("reviews").document().id
        val newReview = Review(
            id = reviewId,
            authorId = userId,
            authorUsername = reviewer?.username ?: "Anonymous",
            authorAvatarUrl = reviewer?.avatarUrl,
            targetUserId = revieweeId,
            listingId = listingId,
            rating = rating.coerceIn(1f, 5f),
            comment = comment.trim(),
            createdAt = System.currentTimeMillis()
        )
        
        val revieweeRef = getFirestore().collection("users").document(revieweeId)
        // Firestore transactions need all reads before writes, so the reviewee is read first. The
        // updates fail if the reviewee document does not exist, and then the review is not stored
        // either.
        getFirestore().runTransaction { transaction ->
            val doc = transaction.get(revieweeRef)
            // Read as Number because the value may be stored as a double or a long.
            val currentAvg = (doc.get("averageRating") as? Number)?.toFloat() ?: 0f
            val currentCount = doc.getLong("totalReviews")?.toInt() ?: 0
            
            val newCount = currentCount + 1
            // Rebuilds the sum from the old average; e.g. average 4.0 over 3 reviews plus a 5
            // gives (12 + 5) / 4 = 4.25.
            val newAvg = ((currentAvg * currentCount) + newReview.rating) / newCount
            
            transaction.update(revieweeRef, "averageRating", newAvg)
            transaction.update(revieweeRef, "totalReviews", newCount)
            
            val reviewRef = getFirestore().collection("reviews").document(reviewId)
            transaction.set(reviewRef, newReview)
        }.await()
    }

    suspend fun addNotification(notification: Notification) {
        // Firestore makes a random document id here, so the notification's own id field is not
        // stored. createdAt is the server's time, not the device's.
        getFirestore().collection("notifications").add(
            mapOf(
                "type" to notification.type,
                "fromUser" to notification.fromUser,
                "fromUserAvatarUrl" to notification.fromUserAvatarUrl,
                "toUser" to notification.toUser,
                "targetListingId" to notification.targetListingId,
                "message" to notification.message,
                "isRead" to notification.isRead,
                "createdAt" to FieldValue.serverTimestamp()
            )
        ).await()
    }

    /**
     * Toggles following: follows when the target is not in the current user's list, and unfollows
     * otherwise. Both users' lists and counts change in one transaction.
     */
    suspend fun followUser(targetUserId: String) {
        val currentUserId = getCurrentUserId() ?: return
        if (currentUserId == targetUserId) return

        val currentUserRef = getFirestore().collection("users").document(currentUserId)
        val targetUserRef = getFirestore().collection("users").document(targetUserId)

        // The transaction returns true for a new follow, which decides below whether to notify.
        val followed = getFirestore().runTransaction { transaction ->
            val currentDoc = transaction.get(currentUserRef)
            val targetDoc = transaction.get(targetUserRef)

            // The cast is unchecked, so the list is only safe to use for contains on string ids.
            @Suppress("UNCHECKED_CAST")
            val currentFollowing = currentDoc.get("following") as? List<String> ?: emptyList()
            
            if (!currentFollowing.contains(targetUserId)) {
                // arrayUnion and increment are applied on the server, so each side's list and
                // count move together within the same commit.
                transaction.update(currentUserRef, "following", FieldValue.arrayUnion(targetUserId))
                transaction.update(currentUserRef, "followingCount", FieldValue.increment(1))
                
                transaction.update(targetUserRef, "followers", FieldValue.arrayUnion(currentUserId))
                transaction.update(targetUserRef, "followerCount", FieldValue.increment(1))
                true
            } else {
                transaction.update(currentUserRef, "following", FieldValue.arrayRemove(targetUserId))
                transaction.update(currentUserRef, "followingCount", FieldValue.increment(-1))
                
                transaction.update(targetUserRef, "followers", FieldValue.arrayRemove(currentUserId))
                transaction.update(targetUserRef, "followerCount", FieldValue.increment(-1))
                false
            }
        }.await()
        
        // Notify target user of a new follow only, not of an unfollow
        if (!followed) return
        // The notification uses the follower's username, or "Someone" when no profile loads.
        val currentUser = loadUserProfile(currentUserId)
        val notification = Notification(
            id = UUID.randomUUID().toString(),
            type = "FOLLOW".lowercase(),
            fromUser = currentUserId,
            fromUserAvatarUrl = currentUser?.avatarUrl,
            toUser = targetUserId,
            message = "${currentUser?.username ?: "Someone"} started following you"
        )
        addNotification(notification)
    }

    /**
     * A plain read of the current user's following list; signed out or no list both give false.
     */
    suspend fun isFollowing(targetUserId: String): Boolean {
        val currentUserId = getCurrentUserId() ?: return false
        val doc = getFirestore().collection("users").document(currentUserId).get().await()
        @Suppress("UNCHECKED_CAST")
        val following = doc.get("following") as? List<String> ?: emptyList()
        return following.contains(targetUserId)
    }

    /**
     * Does nothing if a profile already exists, so calling it again never resets data. A new guest
     * gets a placeholder name from the first six characters of the uid, e.g. uid "abc123xyz" gives
     * "guest_abc123".
     */
    suspend fun createGuestProfile(user: FirebaseUser) {
        val docRef = getFirestore().collection("users").document(user.uid)
        val doc = docRef.get().await()
        if (doc.exists()) return

        val uid = user.uid
        val guestUsername = "guest_" + uid.take(6)

        // Writes role "guest" and the same default fields as a new member, so syncUserProfile can
        // later upgrade it in place.
        docRef.set(
            mapOf(
                "username" to guestUsername,
                "displayName" to "Guest User",
                "bio" to "",
                "avatarUrl" to null,
                "phone" to null,
                "email" to "",
                "dateOfBirth" to null,
                "gender" to null,
                "interests" to emptyList<String>(),
                "followerCount" to 0,
                "followingCount" to 0,
                "uploadedListingIds" to emptyList<String>(),
                "likedListingIds" to emptyList<String>(),
                "following" to emptyList<String>(),
                "followers" to emptyList<String>(),
                "isSubscribed" to false,
                "subscriptionExpiry" to 0L,
                "role" to "GUEST".lowercase(),
                "verificationStatus" to "not_submitted",
                "credits" to 0,
                "totalSales" to 0,
                "averageRating" to 0f,
                "totalReviews" to 0
            )
        ).await()
    }

    /**
     * Blank ids are ignored; delete failures are only logged and never thrown to the caller.
     */
    suspend fun deleteGuestProfile(userId: String) {
        if (userId.isBlank()) return
        try {
            getFirestore().collection("users").document(userId).delete().await()
        } catch (e: Exception) {
            android.util.Log.e("FirestoreRepository", "Failed to delete guest profile doc for $userId", e)
        }
    }

    /**
     * Returns the id of the conversation for this listing, buyer and seller, creating one when
     * none matches.
     */
    suspend fun getOrCreateConversation(
        listingId: String,
        buyerId: String,
        sellerId: String,
        listingTitle: String,
        listingThumbnail: String
    ): String {
        // Needs all three fields to match, so the same buyer gets a separate conversation for each
        // listing.
        val existing = getFirestore().collection("conversations")
            .whereEqualTo("listingId", listingId)
            .whereEqualTo("buyerId", buyerId)
            .whereEqualTo("sellerId", sellerId)
            .get().await()
        // If several documents match, the first in query order is used.
        if (!existing.isEmpty) return existing.documents.first().id

        // New conversations start with zeroed unread counters and no typing user; lastMessageAt is
        // set to the server time so the conversation can sort before any message exists.
        val doc = getFirestore().collection("conversations").add(
            mapOf(
                "listingId" to listingId,
                "listingTitle" to listingTitle,
                "listingThumbnail" to listingThumbnail,
                "buyerId" to buyerId,
                "sellerId" to sellerId,
                "lastMessage" to "",
                "lastMessageAt" to FieldValue.serverTimestamp(),
                "buyerUnreadCount" to 0,
                "sellerUnreadCount" to 0,
                "typingUserId" to null
            )
        ).await()
        return doc.id
    }

    /**
     * Writes the message and updates the conversation summary in one transaction, so the preview
     * text and unread count always change together with the stored message.
     */
    suspend fun sendMessage(conversationId: String, senderId: String, receiverId: String, text: String) {
        val messageData = mapOf(
            "senderId" to senderId,
            "receiverId" to receiverId,
            "text" to text,
            "isRead" to false,
            "createdAt" to FieldValue.serverTimestamp()
        )
        val convRef = getFirestore().collection("conversations").document(conversationId)
        getFirestore().runTransaction { t ->
            val convDoc = t.get(convRef)
            // The receiver's unread counter depends on their side of the conversation
            val unreadField = if (convDoc.getString("buyerId") == receiverId) "buyerUnreadCount" else "sellerUnreadCount"
            // A fresh random id under the conversation's messages subcollection; the transaction
            // read happens first, as Firestore requires.
            val messageRef = getFirestore().collection("conversations/$conversationId/messages").document()
            t.set(messageRef, messageData)
            t.update(
                convRef,
                mapOf(
                    "lastMessage" to text,
                    "lastMessageAt" to FieldValue.serverTimestamp(),
                    unreadField to FieldValue.increment(1)
                )
            )
        }.await()
    }

    /**
     * Only one typing user is stored per conversation; isTyping false clears it to null whatever
     * userId is passed.
     */
    suspend fun setTyping(conversationId: String, userId: String, isTyping: Boolean) {
        getFirestore().collection("conversations").document(conversationId)
            .update("typingUserId", if (isTyping) userId else null).await()
    }

    /**
     * Adds a listing for the signed-in user and appends its id to that user's uploadedListingIds.
     * Returns null when nobody is signed in.
     */
    suspend fun createListing(
        videoUrl: String,
        thumbnailUrl: String,
        title: String,
        description: String,
        price: String,
        location: String,
        category: String,
        listingType: String,
        attributes: Map<String, String>,
        sellerPhone: String,
        certificateImageUrl: String? = null
    ): Listing? {
        val userId = getCurrentUserId() ?: return null
        val userProfile = loadUserProfile(userId)
        // A blank sellerPhone falls back to the profile phone, then to "".
        val finalSellerPhone = if (sellerPhone.isBlank()) userProfile?.phone ?: "" else sellerPhone

        // Counters start at zero and status "active". Both commentsCount and commentCount are
        // created because addListingComment increments both.
        val doc = getFirestore().collection("listings").add(
            mapOf(
                "videoUrl" to videoUrl,
                "thumbnailUrl" to thumbnailUrl,
                "title" to title,
                "description" to description,
                "price" to price,
                "location" to location,
                "category" to category,
                "listingType" to listingType,
                "attributes" to attributes,
                "sellerId" to userId,
                "sellerPhone" to finalSellerPhone,
                "certificateImageUrl" to certificateImageUrl,
                "likesCount" to 0,
                "commentsCount" to 0,
                "commentCount" to 0,
                "status" to "ACTIVE".lowercase(),
                "createdAt" to FieldValue.serverTimestamp(),
                "views" to 0,
                "shares" to 0
            )
        ).await()

        // This runs as a separate write after the listing add, not in a transaction with it.
        getFirestore().collection("users").document(userId).update(
            "uploadedListingIds", FieldValue.arrayUnion(doc.id)
        ).await()

        // Built locally, so createdAt is device time while the stored field holds the server
        // timestamp; the certificate URL is not copied into the returned object.
        return Listing(
            id = doc.id,
            videoUrl = videoUrl,
            thumbnailUrl = thumbnailUrl,
            title = title,
            description = description,
            price = price,
            location = location,
            category = category,
            listingType = listingType,
            attributes = attributes,
            sellerId = userId,
            sellerPhone = finalSellerPhone,
            status = "ACTIVE".lowercase(),
            createdAt = System.currentTimeMillis()
        )
    }

    /**
     * Toggles a like using the user's likedListingIds as the source of truth. Likes on the user's
     * own listing are ignored.
     */
    suspend fun toggleListingLike(listingId: String) {
        val userId = getCurrentUserId() ?: return
        val listingRef = getFirestore().collection("listings").document(listingId)
        val userRef = getFirestore().collection("users").document(userId)
        getFirestore().runTransaction { t ->
            val listingDoc = t.get(listingRef)
            val userDoc = t.get(userRef)
            if (listingDoc.getString("sellerId") != userId) {
                // A missing or non-list field counts as not liked.
                val liked = (userDoc.get("likedListingIds") as? List<*>)?.contains(listingRef.id) == true
                if (liked) {
                    t.update(listingRef, "likesCount", FieldValue.increment(-1))
                    t.update(userRef, "likedListingIds", FieldValue.arrayRemove(listingRef.id))
                } else {
                    t.update(listingRef, "likesCount", FieldValue.increment(1))
                    t.update(userRef, "likedListingIds", FieldValue.arrayUnion(listingRef.id))
                }
            }
        }.await()
    }

    /**
     * Toggles a like using a per-user document in the listing's likes subcollection as the source
     * of truth. The seller and title are read first, outside the transaction, for the
     * notification.
     */
    suspend fun likeListing(listingId: String) {
        val userId = getCurrentUserId() ?: return
        val likeRef = getFirestore().collection("listings/$listingId/likes").document(userId)
        val listingRef = getFirestore().collection("listings").document(listingId)
        val userRef = getFirestore().collection("users").document(userId)

        val listingDoc = listingRef.get().await()
        val sellerId = listingDoc.getString("sellerId")
        val listingTitle = listingDoc.getString("title") ?: ""

        getFirestore().runTransaction { t ->
            t.get(listingRef)
            val likeDoc = t.get(likeRef)
            // No like document means this call is a like; otherwise it removes the like, the count
            // and the list entry together.
            if (!likeDoc.exists()) {
                t.set(likeRef, mapOf("timestamp" to FieldValue.serverTimestamp()))
                t.update(listingRef, "likesCount", FieldValue.increment(1))
                t.update(userRef, "likedListingIds", FieldValue.arrayUnion(listingId))
            } else {
                t.delete(likeRef)
                t.update(listingRef, "likesCount", FieldValue.increment(-1))
                t.update(userRef, "likedListingIds", FieldValue.arrayRemove(listingId))
            }
        }.await()

        // Reading back after the commit shows which way the toggle went; only a like that now
        // exists leads to a notification, and never for the seller's own listing.
        val updatedLikeDoc = likeRef.get().await()
        if (updatedLikeDoc.exists() && sellerId != null && sellerId != userId) {
            val currentUser = loadUserProfile(userId)
            val notification = Notification(
                id = UUID.randomUUID().toString(),
                type = "LIKE".lowercase(),
                fromUser = userId,
                fromUserAvatarUrl = currentUser?.avatarUrl,
                toUser = sellerId,
                targetListingId = listingId,
                message = "${currentUser?.username ?: "Someone"} liked your listing: $listingTitle"
            )
            addNotification(notification)
        }
    }

    /**
     * Resets the caller's unread counter for their side of the conversation, then marks their
     * unread messages read.
     */
    suspend fun markConversationRead(conversationId: String, userId: String) {
        val convRef = getFirestore().collection("conversations").document(conversationId)
        val convDoc = convRef.get().await()
        val buyerId = convDoc.getString("buyerId")
        val sellerId = convDoc.getString("sellerId")

        // A user who is neither buyer nor seller resets no counter, but the message query below
        // still runs.
        if (userId == buyerId) convRef.update("buyerUnreadCount", 0).await()
        else if (userId == sellerId) convRef.update("sellerUnreadCount", 0).await()

        // Only messages sent to this user that are still unread are selected.
        val unreadMessages = getFirestore().collection("conversations/$conversationId/messages").whereEqualTo("receiverId", userId).whereEqualTo("isRead", false).get().await()
        if (!unreadMessages.isEmpty) {
            // A batch applies all the isRead updates in one commit instead of one write each.
            val batch = getFirestore().batch()
            unreadMessages.documents.forEach { batch.update(it.reference, "isRead", true) }
            batch.commit().await()
        }
    }

    /**
     * Adds a trimmed comment and updates both comment counters in one transaction, then notifies
     * the seller. Signed-out callers and blank text or listing ids are ignored.
     */
    suspend fun addListingComment(listingId: String, text: String) {
        val userId = getCurrentUserId() ?: return
        if (text.isBlank() || listingId.isBlank()) return

        val userProfile = loadUserProfile(userId)
        val username = userProfile?.username ?: "Anonymous"
        val userAvatarUrl = userProfile?.avatarUrl

        val listingRef = getFirestore().collection("listings").document(listingId)
        // The generated id is also stored inside the comment as "id".
        val commentRef = getFirestore().collection("listings/$listingId/comments").document()

        val commentData = mapOf(
            "id" to commentRef.id,
            "userId" to userId,
            "username" to username,
            "userAvatarUrl" to userAvatarUrl,
            "text" to text.trim(),
            "createdAt" to FieldValue.serverTimestamp()
        )

        // The transaction returns the seller and title it read, so no second read is needed for
        // the notification.
        val result = getFirestore().runTransaction { t ->
            val doc = t.get(listingRef)
            t.set(commentRef, commentData)
            t.update(listingRef, "commentsCount", FieldValue.increment(1))
            t.update(listingRef, "commentCount", FieldValue.increment(1))
            Pair(doc.getString("sellerId"), doc.getString("title"))
        }.await()

        val (sellerId, listingTitle) = result
        // No notification goes out for a missing seller or for the seller commenting on their own
        // listing.
        if (sellerId != null && sellerId != userId) {
            val notification = Notification(
                id = UUID.randomUUID().toString(),
                type = "COMMENT".lowercase(),
                fromUser = userId,
                fromUserAvatarUrl = userAvatarUrl,
                toUser = sellerId,
                targetListingId = listingId,
                message = "$username commented on: $listingTitle"
            )
            addNotification(notification)
        }
    }

    /**
     * Cache-only read of the user's payment requests; the newest by submittedAt wins, with a
     * missing submittedAt counted as 0. No cached data or any error gives null.
     */
    suspend fun getPaymentStatus(userId: String): String? = try {
        val docs = getFirestore().collection("payment_requests").whereEqualTo("userId", userId).get(Source.CACHE).await()
        val latest = docs.documents.maxByOrNull { (it.getLong("submittedAt") ?: 0L) }
        latest?.getString("status")
    } catch (_: Exception) { null }

    /**
     * Same selection as getPaymentStatus but from the default source, and errors are logged before
     * returning null.
     */
    suspend fun getLatestPaymentStatus(userId: String): String? =
        try {
            val qs = getFirestore().collection("payment_requests")
                .whereEqualTo("userId", userId)
                .get().await()
            val latest = qs.documents.maxByOrNull { (it.getLong("submittedAt") ?: 0L) }
            latest?.getString("status")
        } catch (e: Exception) {
            android.util.Log.e("FirestoreRepository", "getLatestPaymentStatus error", e)
            null
        }

    /**
     * The author argument is not passed on; the reviewer is always taken from the signed-in user
     * inside addReview.
     */
    suspend fun submitReview(author: UserProfile?, targetUserId: String, listingId: String, rating: Float, comment: String) =
        addReview(targetUserId, listingId, rating, comment)

    /**
     * Collects only the first list the flow emits and then stops collecting.
     */
    suspend fun loadListings(): List<Listing> = ListingsLoader(this).load().first()

    /**
     * Filters all loaded listings on the client by the current user's following list; signed out
     * or no profile gives an empty list.
     */
    suspend fun loadFollowingListings(): List<Listing> {
        val following = loadUserProfile(getCurrentUserId() ?: return emptyList())?.following ?: emptyList()
        return loadListings().filter { it.sellerId in following }
    }

    /**
     * Delegates to createListing with an empty thumbnail URL.
     */
    suspend fun publishListing(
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
    ): Listing? = createListing(videoUrl, "", title, description, price, location, category, listingType, attributes, sellerPhone, certificateImageUrl)

    /**
     * Signed-out callers return without writing; the transaction body gets the listing, user id
     * and user reference.
     */
    suspend fun markListingAsSold(listingId: String) {
        val userId = getCurrentUserId() ?: return
        val listingRef = getFirestore().collection("listings").document(listingId)
        val userRef = getFirestore().collection("users").document(userId)
        getFirestore().runTransaction(OperationHandler(listingRef, userId, userRef)).await()
    }

    fun observeNotifications(): Flow<List<Notification>> = NotificationsLoader(this).load()

    /**
     * Emits the user's following ids as a set on every snapshot. A missing document or field gives
     * an empty set, and a listener error closes the flow with that error.
     */
    fun observeFollowingIds(userId: String): Flow<Set<String>> = callbackFlow {
        val registration = getFirestore().collection("users").document(userId)
            .addSnapshotListener { snapshot, error ->
                if (error != null) close(error)
                else trySend((snapshot?.get("following") as? List<*>)?.filterIsInstance<String>()?.toSet() ?: emptySet())
            }
        // Keeps the flow open until the collector cancels, then removes the Firestore listener.
        awaitClose { registration.remove() }
    }
}
