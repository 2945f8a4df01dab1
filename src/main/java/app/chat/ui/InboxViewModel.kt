/*
 * Holds inbox and chat state as StateFlows that follow the signed-in user and the selected
 * conversation. An auth-state listener supplies the user id, and flatMapLatest switches the
 * conversation and notification streams whenever it changes. Selecting a conversation likewise
 * switches the message and typing streams and marks that conversation read. Every flow is shared
 * through stateIn in viewModelScope, where sends and typing updates are launched too.
 * lastTypingSent and sendJob are shared with TypingStatusTask, which reads and writes them.
 */
package app.chat.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.ConversationLoader
import app.data.remote.ConversationsLoader
import app.data.remote.FirestoreRepository
import app.data.remote.MessagesLoader
import com.google.firebase.auth.FirebaseAuth
import com.talvatro.app.data.Conversation
import com.talvatro.app.data.Message
import com.talvatro.app.data.Notification
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Inbox and chat state (MultiViewModelFactory kind 0).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class InboxViewModel(val repository: FirestoreRepository) : ViewModel() {
    private val _selectedConversationId = MutableStateFlow<String?>(null)
    val selectedConversationId: StateFlow<String?> = _selectedConversationId

    /** The typing flag last sent for this user. */
    var lastTypingSent: Boolean = false
    /**
     * Holds the latest typing update launched by TypingStatusTask, which cancels it before
     * starting the next one.
     */
    var sendJob: Job? = null

    /** The signed-in user's id, following sign-in, sign-out and a switch of account. */
    private val userIds = callbackFlow<String?> {
        // FirebaseAuth calls a listener once when it is registered, passing the current state, so
        // the flow gets a first id without waiting for a change. distinctUntilChanged then drops
        // repeats of the same uid.
        val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser?.uid) }
        FirebaseAuth.getInstance().addAuthStateListener(listener)
        awaitClose { FirebaseAuth.getInstance().removeAuthStateListener(listener) }
    }.distinctUntilChanged()

    /** The signed-in user's conversations, newest message first. */
    val conversations: StateFlow<List<Conversation>> = userIds.flatMapLatest { userId ->
        callbackFlow<List<Conversation>> {
            // A callbackFlow must end in awaitClose. With no user, this branch sends one empty
            // list and then waits until flatMapLatest cancels it at the next sign-in.
            if (userId == null) {
                trySend(emptyList())
                awaitClose { }
            } else {
                ConversationsLoader(repository, userId)(this)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * flatMapLatest cancels the previous user's stream before starting the new one.
     * WhileSubscribed(5000) keeps each upstream alive for 5 seconds after the last collector
     * leaves, so a short gap such as a rotation does not restart the listeners.
     */
    val notifications: StateFlow<List<Notification>> = userIds.flatMapLatest { repository.observeNotifications() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** The selected conversation's messages, oldest first. */
    val messages: StateFlow<List<Message>> = _selectedConversationId
        .flatMapLatest { id -> if (id == null) flowOf(emptyList()) else MessagesLoader(repository, id).load() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** Who is typing in the selected conversation, or null. */
    val typingUserId: StateFlow<String?> = _selectedConversationId
        .flatMapLatest { id -> if (id == null) emptyFlow() else ConversationLoader(repository, id).load() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun selectConversation(id: String) {
        // The selection is set before the sign-in check, so the message and typing streams switch
        // even when no user id is available.
        _selectedConversationId.value = id
        // Opening a conversation clears the user's unread count.
        val userId = repository.getCurrentUserId() ?: return
        viewModelScope.launch {
            try {
                repository.markConversationRead(id, userId)
            } catch (e: Exception) {
            }
        }
    }

    suspend fun setTyping(conversationId: String, userId: String, isTyping: Boolean) {
        try {
            repository.setTyping(conversationId, userId, isTyping)
        } catch (e: Exception) {
        }
    }

    fun sendMessage(text: String) {
        // The id is captured now, so a selection change during the fetch below still sends to the
        // conversation that was open at the time of the call.
        val conversationId = _selectedConversationId.value ?: return
        val userId = repository.getCurrentUserId() ?: return
        if (text.isBlank()) return
        viewModelScope.launch {
            try {
                val conversation = repository.getFirestore().collection("conversations").document(conversationId).get().await()
                val buyerId = conversation.getString("buyerId") ?: ""
                // The receiver is the side the sender is not: when the sender equals buyerId the
                // message goes to sellerId, and anyone else sends to the buyer. A missing field
                // becomes an empty string.
                val receiverId = if (userId == buyerId) conversation.getString("sellerId") ?: "" else buyerId
                repository.sendMessage(conversationId, userId, receiverId, text.trim())
            } catch (e: Exception) {
            }
        }
    }
}
