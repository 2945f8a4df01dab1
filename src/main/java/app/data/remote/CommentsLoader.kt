package app.data.remote

import com.talvatro.app.data.Comment

class CommentsLoader(
    private val repository: FirestoreRepository,
    private val listingId: String
) {
    suspend operator fun invoke(target: Y6.s_2) {
        // A blank id would make the path "listings//comments", so an empty list is sent and no
        // query is made.
        if (listingId.isBlank()) {
            target.i(emptyList<Comment>())
            target.a0(null)
            c4.d_2.g(target) { }
            return
        }
        repository.getFirestore().a("listings/$listingId/comments")
            .d(1, "createdAt")
            .a(ResultMapper(target, 0))
            .let { QueryListener(it, 0) }
            .let { c4.d_2.g(target, it) }
    }
}
