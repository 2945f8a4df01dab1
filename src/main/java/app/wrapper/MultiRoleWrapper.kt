/*
 * Holds one untyped delegate and a role code, and implements several unrelated interfaces whose
 * methods each cast delegate to the type they need. Constructors set role and delegate together:
 * one builds the delegate from the role number, and the others wrap a ContentInfo, a keyboard
 * controller, input content info or a ViewModelProvider. Each interface method assumes delegate
 * holds its matching type, and the cast throws if it does not. The subtitle path reads MP4 WebVTT
 * boxes into a reused byte buffer and sends one batch of cues per sample.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.wrapper

import androidx.compose.foundation.gestures.ScrollScope

import androidx.compose.foundation.gestures.snapping.ApproachAnimation
import androidx.compose.foundation.gestures.snapping.AnimationResult
import androidx.compose.foundation.gestures.snapping.animateDecay

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.AnimationState

import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.SubtitleParser.OutputOptions
import androidx.media3.extractor.text.CuesWithTiming

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat

import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

import androidx.media3.extractor.text.webvtt.WebvttCueParser.WebvttCueInfoBuilder
import androidx.media3.extractor.text.webvtt.WebvttCueParser

import androidx.core.view.SoftwareKeyboardControllerCompat

import com.google.common.base.Joiner
import com.google.common.base.Function

import com.google.common.collect.Maps
import com.google.common.collect.Maps.EntryTransformer

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import androidx.lifecycle.viewmodel.CreationExtras

import androidx.media3.common.C
import androidx.media3.common.text.Cue

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Consumer

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density

import androidx.media3.common.util.Assertions

import androidx.core.os.HandlerCompat

import androidx.collection.LongSparseArray

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path

import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View

import java.io.IOException
import java.nio.charset.StandardCharsets

import kotlin.math.abs
import kotlin.math.sign

open class MultiRoleWrapper : ApproachAnimation<Float, AnimationVector1D>, Shape, SubtitleParser, OnCommitContentListener, Function<Any?, Any?> {
	constructor(contentInfo: ContentInfo) {
		role = 7
		this.delegate = contentInfo
	}
	constructor(delegate: Any?, role: Int) {
		this.role = role
		this.delegate = delegate
	}
	
	/**
	 * Fixed at construction. In this class only toString reads it, and it treats 7 as the
	 * ContentInfo form.
	 */
	@JvmField
	val role: Int
	/**
	 * Public and mutable. Each method casts whatever value it holds at call time.
	 */
	@JvmField
	var delegate: Any?
	
	constructor(role: Int) {
		// Role 23 leaves the delegate null. Any role not listed, such as 0, gets an empty HashSet.
		this.role = role
		delegate = when (role) {
			6 -> LongSparseArray<Any>()
			// The platform provider picked for this API level (26+ or the base one).
			9 -> AccessibilityNodeProviderCompat().provider
			13 -> ParsableByteArray()
			23 -> null
			24 -> SparseArray<Any>(10)
			// The handler is created asynchronous on the main looper, so its messages are not held
			// back by sync barriers.
			26 -> HandlerCompat.createAsync(Looper.getMainLooper())
			else -> HashSet<Any>()
		}
	}
	
	constructor(targetView: View) {
		role = 8
		// The keyboard controller picks its API 30+ or its older form itself.
		delegate = SoftwareKeyboardControllerCompat(targetView)
	}
	
	constructor(uri: Uri, clip: ClipDescription, linkUri: Uri?) {
		role = 10
		// From API 25 the platform InputContentInfo is wrapped; before it the values are held.
		delegate = InputContentInfoCompat(uri, clip, linkUri)
	}
	
	constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
		role = 20
		delegate = ViewModelProvider(store, factory, defaultCreationExtras)
	}
	
	/**
	 * Input must be a map entry and delegate an EntryTransformer. The result is a new immutable
	 * entry with the same key and the transformed value. For example, entry (k, 3) with a
	 * transformer that doubles values gives (k, 6).
	 */
	override fun apply(input: Any?): Any? {
		val entry = input as Map.Entry<*, *>
		@Suppress("UNCHECKED_CAST")
		val transformer = delegate as EntryTransformer<Any?, Any?, Any?>
		return Maps.immutableEntry(entry.key, transformer.transformEntry(entry.key, entry.value))
	}
	
	/**
	 * This getter and the flags, wrapped and source getters expect the ContentInfo from the role-7
	 * constructor.
	 */
	val clip: ClipData
		get() {
			return (delegate as ContentInfo).clip
		}
	
	/**
	 * Size, direction and density are ignored, so the delegate Path must already be in the
	 * target's coordinates.
	 */
	override fun createOutline(size: Size, direction: LayoutDirection, density: Density): Outline {
		return Outline.Generic(delegate as Path)
	}
	
	override fun parse(
		bytes: ByteArray,
		offset: Int,
		length: Int,
		output: OutputOptions,
		consumer: Consumer<CuesWithTiming>
	) {
		// The buffer is shared across calls. Each call resets it over the new bytes, so nothing
		// carries over between samples.
		val sampleData = delegate as ParsableByteArray
		// The limit is absolute, so reading ends at offset plus length. For example, offset 16 and
		// length 100 read bytes 16 to 115.
		sampleData.reset(
			bytes,
			offset + length
		)
		sampleData.setPosition(offset)
		val cues: MutableList<Cue> = ArrayList<Cue>()
		// Each top-level box is a size and a type, each 4 bytes, followed by a body of size minus
		// 8 bytes. The size counts the 8-byte header.
		while (sampleData.bytesLeft() > 0) {
			Assertions.checkArgument(
				sampleData.bytesLeft() >= 8,
				"Incomplete Mp4Webvtt Top Level box header found."
			)
			// Example: a box of size 40 leaves 32 body bytes after the header.
			val boxSize = sampleData.readInt()
			val boxType = sampleData.readInt()
			Assertions.checkArgument(
				boxSize >= 8 && boxSize - 8 <= sampleData.bytesLeft(),
				"Invalid Mp4Webvtt Top Level box size found."
			)
			// 'vttc' cue box
			if (boxType == 1987343459) {
				var remainingCueBoxBytes = boxSize - 8 // Remove size of cuebox header.
				var cueBuilder: Cue.Builder? = null
				var cueText: CharSequence? = null
				// Child boxes are read until the cue box body is used up. A later settings or
				// payload box replaces an earlier one of the same kind.
				while (remainingCueBoxBytes > 0) {
					Assertions.checkArgument(
						remainingCueBoxBytes >= 8,
						"Incomplete vtt cue box header found."
					)
					val childBoxSize = sampleData.readInt()
					val childBoxType = sampleData.readInt()
					remainingCueBoxBytes -= 8
					// Example: a child size of 20 gives a 12-byte payload.
					val payloadLength = childBoxSize - 8
					Assertions.checkArgument(
						childBoxSize >= 8 &&
							payloadLength <= remainingCueBoxBytes &&
							payloadLength <= sampleData.bytesLeft(),
						"Invalid vtt cue box size found."
					)
					// The payload is decoded from the current position before skipBytes moves past
					// it.
					val boxPayload = String(
						sampleData.data,
						sampleData.position,
						payloadLength,
						StandardCharsets.UTF_8
					)
					sampleData.skipBytes(payloadLength)
					remainingCueBoxBytes -= payloadLength
					if (childBoxType == 1937011815) {
						// 'sttg' settings box
						val cueInfoBuilder = WebvttCueInfoBuilder()
						WebvttCueParser.parseCueSettingsList(boxPayload, cueInfoBuilder)
						cueBuilder = cueInfoBuilder.toCueBuilder()
					} else if (childBoxType == 1885436268) {
						// 'payl' payload box
						cueText = WebvttCueParser.parseCueText(null, boxPayload.trim { it <= ' ' }, emptyList())
					}
				}
				// A cue box with no payload child still yields a cue, with empty text.
				if (cueText == null) {
					cueText = ""
				}
				val builtCue: Cue
				if (cueBuilder != null) {
					cueBuilder.setText(cueText)
					// Settings from the settings box are kept. The text is replaced.
					builtCue = cueBuilder.build()
				} else {
					// Without a settings box, the cue gets the builder's default settings.
					val cueInfoBuilder = WebvttCueInfoBuilder()
					cueInfoBuilder.text = cueText
					builtCue = cueInfoBuilder.toCueBuilder().build()
				}
				cues.add(builtCue)
			} else {
				// Other top-level boxes are skipped by their body length.
				sampleData.skipBytes(boxSize - 8)
			}
		}
		// All cues from one sample go out in a single CuesWithTiming, even when the list is empty.
		consumer.accept(
			CuesWithTiming(
				cues,
				C.TIME_UNSET,
				C.TIME_UNSET
			)
		)
	}
	
	override fun reset() {
	}
	
	/**
	 * Decays from 0 at the given velocity toward |offset|, signed by the velocity. For example,
	 * offset -120 with velocity 500 targets +120. The decay spec is taken from delegate.
	 */
	override suspend fun approachAnimation(
		scope: ScrollScope,
		offset: Float,
		velocity: Float,
		onAnimationStep: (Float) -> Unit
	): AnimationResult<Float, AnimationVector1D> {
		val animationState = AnimationState(0.0f, velocity)
		@Suppress("UNCHECKED_CAST")
		return scope.animateDecay(
			velocity.sign * abs(offset),
			animationState,
			delegate as DecayAnimationSpec<Float>,
			onAnimationStep
		)
	}
	
	val flags: Int
		get() {
			return (delegate as ContentInfo).flags
		}
	
	val wrapped: ContentInfo
		get() {
			return delegate as ContentInfo
		}
	
	val source: Int
		get() {
			return (delegate as ContentInfo).source
		}
	
	override fun getCueReplacementBehavior(): Int {
		return 2
	}
	
	/**
	 * Delegate must be the View that receives the content. The committed content is repackaged as
	 * a ContentInfoCompat and offered to that view.
	 */
	override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
		var options = opts
		val receiver: View = delegate as View
		// This flag asks for read permission on the content URI.
		if (Build.VERSION.SDK_INT >= 25 && flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
			try {
				// If the permission request throws, the commit is refused and nothing reaches the
				// receiver.
				inputContentInfo.requestPermission()
			} catch (e: Exception) {
				e.toString()
				return false
			}
			val inputContentInfoApi =
				inputContentInfo.unwrap()
			val parcelable = inputContentInfoApi as Parcelable
			// The caller's bundle is copied rather than changed before the platform content info
			// is added.
			val bundle: Bundle = if (options == null) {
				Bundle()
			} else {
				Bundle(options)
			}
			bundle.putParcelable("EXTRA_INPUT_CONTENT_INFO", parcelable)
			options = bundle
		}
		// The clip holds a single item with the content URI, and the source is marked as the input
		// method.
		val payload = ContentInfoCompat.Builder(ClipData(
			inputContentInfo.getDescription(),
			ClipData.Item(inputContentInfo.getContentUri())
		), ContentInfoCompat.SOURCE_INPUT_METHOD)
			.setLinkUri(inputContentInfo.getLinkUri())
			.setExtras(options)
			.build()
		// The content is taken when the receiver hands nothing back.
		return ViewCompat.performReceiveContent(receiver, payload) == null
	}
	
	/**
	 * This hook and the next three do nothing by default: no extra data, no node, no focus, and no
	 * action handled. Subclasses override them to serve virtual accessibility nodes.
	 */
	open fun addExtraData(virtualViewId: Int, info: AccessibilityNodeInfoCompat?, extraDataKey: String?, arguments: Bundle?) {
	}
	
	/**
	 * Delegate must be a Joiner. Keys and values are joined with "=", and entries with the
	 * joiner's own separator. For example, a joiner on ", " gives "a=1, b=2". The iterator is
	 * consumed.
	 */
	@Throws(IOException::class)
	fun appendMapEntries(
		appendable: StringBuilder,
		entries: Iterator<*>
	) {
		@Suppress("UNCHECKED_CAST")
		(delegate as Joiner).withKeyValueSeparator("=").appendTo(appendable, entries as Iterator<Map.Entry<*, *>>)
	}
	
	open fun createNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
		return null
	}
	
	open fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
		return null
	}
	
	open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
		return false
	}
	
	/**
	 * Only role 7 prints as ContentInfoCompat{...}, built from the delegate's own text. Other
	 * roles use the default form.
	 */
	override fun toString(): String {
		when (role) {
			7 -> {
				return "ContentInfoCompat{" + delegate as ContentInfo + "}"
			}
			else -> {
				return super.toString()
			}
		}
	}
	
	companion object {
		/**
		 * Volatile, so a write made on one thread is visible to readers on other threads.
		 */
		@Volatile
		@JvmField
		var sInstance: MultiRoleWrapper? = null
	}
}
