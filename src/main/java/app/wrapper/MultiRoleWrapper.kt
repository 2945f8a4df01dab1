package app.wrapper

import app.gestures.TabState

import app.fling.FlingAnimation
import app.fling.FlingResult
import app.fling.StepCallback
import app.fling.animateDecay

import app.animation.DecaySpec
import app.animation.animationStateOf

import app.pointer.PointerChange
import app.pointer.PointerEventBatch
import app.pointer.PointerEventData
import app.pointer.PointerSnapshot

import app.compat.ContentInfoSource
import app.compat.ViewControllerApi30

import app.subtitle.CueParser
import app.subtitle.ParseOptions
import app.subtitle.TimedCues

import app.accessibility.NodeInfo
import app.accessibility.NodeProviderApi26
import app.accessibility.NodeProviderBase

import app.inputcontent.CommitContentListener
import app.inputcontent.InputContentAccess
import app.inputcontent.InputContentApi25

import app.text.HandleState

import app.layout.PositionMapper

import app.webvtt.CueInfoBuilder
import app.webvtt.CueTextParser

import app.receive.ReceiverOwner

import app.keyboard.ViewController

import app.selection.DragSelectionHandler
import app.selection.SelectionManager

import app.query.TextJoiner
import app.query.Transformer

import app.collect.EntryTransformer
import app.collect.TransformedEntry

import app.textrange.TextRanges

import app.lifecycle.ModelFactory
import app.lifecycle.ModelStore

import app.extras.CreationArgs

import app.state.StateHolder

import app.editor.EditorValue

import app.adjust.SelectionAdjustment

import app.legacy.LegacyRoleHolder

import app.holders.CompatHolder

import app.cue.CueBuilder
import app.cue.TextCue

import app.media.ByteReader
import app.media.CueConsumer

import app.units.Direction
import app.units.ScreenDensity

import app.checks.Preconditions

import app.fidoclient.FidoClient
import app.fidoclient.TaskCallback

import app.fido.RequestOptions

import app.support.FeedViewModel

import app.menu.MenuCallback
import app.menu.MenuModel

import app.platform.EditTextHelper
import app.platform.HandlerUtils
import app.platform.InputEventRecord

import app.haptics.HapticType

import app.collection.LongMap

import app.shapes.OutlineShape
import app.shapes.PathOutline
import app.shapes.ShapeOutline
import app.shapes.ShapePath

import app.roles.RoleHolder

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
import android.widget.EditText

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.IOException
import java.nio.charset.StandardCharsets

import kotlin.math.abs
import kotlin.math.sign

/**
 * `role` decides what type `delegate` holds. Each method casts `delegate` to the one type it
 * needs, so calling a method meant for another role throws ClassCastException.
 */
open class MultiRoleWrapper : FlingAnimation<Float>, ContentInfoSource, OutlineShape, CueParser, CommitContentListener, DragSelectionHandler, Transformer<Any?, Any?>, RemoteCall<Any?, Any?>, MenuCallback {
	constructor(contentInfo: ContentInfo) {
		role = 7
		this.delegate = contentInfo
	}
	constructor(delegate: Any?, role: Int) {
		this.role = role
		this.delegate = delegate
	}
	
	@JvmField
	val role: Int
	@JvmField
	var delegate: Any?
	
	constructor(role: Int) {
		this.role = role
		// Any role not listed gets an empty HashSet. Role 23 leaves `delegate` null.
		delegate = when (role) {
			6 -> LongMap<PointerSnapshot>(null)
			9 -> if (Build.VERSION.SDK_INT >= 26) {
				NodeProviderApi26(this)
			} else {
				NodeProviderBase(this)
			}
			13 -> ByteReader()
			19 -> StateHolder(1)
			21 -> if (Build.VERSION.SDK_INT >= 28) {
				RoleHolder(9)
			} else {
				LegacyRoleHolder(10)
			}
			23 -> null
			24 -> SparseArray<Any>(10)
			26 -> HandlerUtils.createAsync(Looper.getMainLooper())
			else -> HashSet<Any>()
		}
	}
	
	constructor(targetView: EditText) {
		role = 15
		delegate = EditTextHelper(targetView)
	}
	
	constructor(targetView: View) {
		role = 8
		delegate = if (Build.VERSION.SDK_INT >= 30) {
			ViewControllerApi30(targetView, 6).apply {
				this.view = targetView
			}
		} else {
			ViewController(targetView, 6)
		}
	}
	
	constructor(uri: Uri, clip: ClipDescription, linkUri: Uri?) {
		role = 10
		delegate = if (Build.VERSION.SDK_INT >= 25) {
			InputContentApi25(uri, clip, linkUri)
		} else {
			CompatHolder(uri, clip, linkUri, 3)
		}
	}
	
	constructor(store: ModelStore, factory: ModelFactory, defaultCreationExtras: CreationArgs) {
		role = 20
		delegate = CompatHolder(store, factory, defaultCreationExtras)
	}
	
	constructor(client: FidoClient, options: RequestOptions) {
		role = 27
		// The client is not kept. Only the options are stored, for `accept` to send.
		delegate = options
	}
	
	override fun startSelection(offset: Long, universe: SelectionAdjustment): Boolean {
		val manager = delegate as SelectionManager
		// Selection starts only when enabled, the text is non-empty and a layout result exists.
		// Otherwise nothing changes and false is returned.
		if (manager.isEnabled() && manager.getValue().content.text.length != 0) {
			val state = manager.state
			if (state != null && state.getLayoutResult() != null) {
				manager.hapticFeedback?.perform(HapticType.SELECTION_START)
				// Must be set before `updateSelection`, which is passed this field. The offset is
				// reset to -1 at the same time.
				manager.dragBeginPosition = offset
				manager.dragBeginOffset = -1
				manager.setSelectionActive(true)
				updateSelection(manager.getValue(), manager.dragBeginPosition, true, universe)
				return true
			}
		}
		return false
	}
	
	override fun accept(client: Any?, completion: Any?) {
		val gmsClient = client as zzp
		val taskCompletionSource = completion as TaskCompletionSource<*>
		val callback = TaskCallback(taskCompletionSource)
		(gmsClient.getService() as zzs).zzc(callback, delegate as RequestOptions)
	}
	
	override fun apply(input: Any?): Any? {
		val entry = input as Map.Entry<*, *>
		return TransformedEntry(entry, delegate as EntryTransformer)
	}
	
	override val clip: ClipData
		get() {
			return (delegate as ContentInfo).clip
		}
	
	override fun extendSelection(offset: Long, universe: SelectionAdjustment): Boolean {
		val manager = delegate as SelectionManager
		if (manager.isEnabled() && manager.getValue().content.text.length != 0) {
			val state = manager.state
			if (state != null && state.getLayoutResult() != null) {
				// Passes false for the start-handle flag, where `startSelection` passes true.
				updateSelection(manager.getValue(), offset, false, universe)
				return true
			}
		}
		return false
	}
	
	override fun createHandle(size: Long, direction: Direction, density: ScreenDensity): ShapeOutline {
		return PathOutline(delegate as ShapePath)
	}
	
	override fun parseMp4WebVtt(
		bytes: ByteArray,
		subtitleOffsetUs: Int,
		limitUs: Int,
		output: ParseOptions,
		consumer: CueConsumer
	) {
		val sampleData = delegate as ByteReader
		// The limit is absolute, so reading ends at offset plus limit. For example, offset 16 and
		// limit 100 read bytes 16 to 115.
		sampleData.reset(
			subtitleOffsetUs + limitUs,
			bytes
		)
		sampleData.setPosition(subtitleOffsetUs)
		val cues: MutableList<TextCue> = ArrayList<TextCue>()
		// Every top-level box begins with an 8-byte header, a size and then a type. The size
		// includes those 8 header bytes.
		while (sampleData.bytesLeft() > 0) {
			Preconditions.checkArgument(
				"Incomplete Mp4Webvtt Top Level box header found.",
				sampleData.bytesLeft() >= 8
			)
			val boxSize = sampleData.readInt()
			val boxType = sampleData.readInt()
			Preconditions.checkArgument(
				"Invalid Mp4Webvtt Top Level box size found.",
				boxSize >= 8 && boxSize - 8 <= sampleData.bytesLeft()
			)
			// 'vttc' cue box
			if (boxType == 1987343459) {
				// Counts the bytes still unread inside this cue box. For example, a boxSize of 40
				// leaves 32 bytes of child boxes.
				var frameRate = boxSize - 8 // Remove size of cuebox header.
				var cue: CueBuilder? = null
				var cueText: CharSequence? = null
				while (frameRate > 0) {
					Preconditions.checkArgument(
						"Incomplete vtt cue box header found.",
						frameRate >= 8
					)
					val childBoxSize = sampleData.readInt()
					val childBoxType = sampleData.readInt()
					// The child header is charged here, and its payload is charged after it is
					// read. The count reaches exactly 0 only when the children fill the box.
					frameRate -= 8
					val payloadLength = childBoxSize - 8
					Preconditions.checkArgument(
						"Invalid vtt cue box size found.",
						childBoxSize >= 8 &&
							payloadLength <= frameRate &&
							payloadLength <= sampleData.bytesLeft()
					)
					// Decoded as UTF-8 from the current position before `skipBytes` moves past it.
					// Child boxes of other types are decoded and then dropped.
					val s = String(
						sampleData.data,
						sampleData.position,
						payloadLength,
						StandardCharsets.UTF_8
					)
					sampleData.skipBytes(payloadLength)
					frameRate -= payloadLength
					if (childBoxType == 1937011815) {
						// 'sttg' settings box
						val cueb = CueInfoBuilder()
						CueTextParser.parseSettings(s, cueb)
						cue = cueb.toCueBuilder()
					} else if (childBoxType == 1885436268) {
						// 'payl' payload box
						cueText = CueTextParser.parseText(null, s.trim { it <= ' ' }, emptyList())
					}
				}
				// A cue box with no payload child still produces a cue, with empty text.
				if (cueText == null) {
					cueText = ""
				}
				val builtCue: TextCue
				if (cue != null) {
					cue.text = cueText
					// Settings from the settings box are kept. The text is replaced and the bitmap
					// is cleared.
					cue.bitmap = null
					builtCue = cue.build()
				} else {
					val cueb = CueInfoBuilder()
					cueb.text = cueText
					builtCue = cueb.toCueBuilder().build()
				}
				cues.add(builtCue)
			} else {
				// The size check above guarantees this skip stays inside the data.
				sampleData.skipBytes(boxSize - 8)
			}
		}
		// All cues from one sample go out in a single TimedCues, even when the list is empty.
		consumer.accept(
			TimedCues(
				-9223372036854775807L,
				-9223372036854775807L,
				cues
			)
		)
	}
	
	override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
		return false
	}
	
	override fun reset() {
	}
	
	override suspend fun animateFling(
		state: TabState,
		offset: Float,
		velocity: Float,
		onAnimationStep: StepCallback
	): FlingResult {
		val animationState = animationStateOf(0.0f, velocity)
		return animateDecay(
			state,
			velocity.sign * abs(offset),
			offset,
			animationState,
			delegate as DecaySpec,
			onAnimationStep
		)
	}
	
	override val flags: Int
		get() {
			return (delegate as ContentInfo).flags
		}
	
	override val wrapped: ContentInfo
		get() {
			return delegate as ContentInfo
		}
	
	override val source: Int
		get() {
			return (delegate as ContentInfo).source
		}
	
	override fun getVersion(): Int {
		return 2
	}
	
	override fun performReceiveContent(contentInsertionScope: MultiRoleWrapper, flags: Int, opts: Bundle?): Boolean {
		var options = opts
		val viewCompat: ReceiverOwner = delegate as ReceiverOwner
		// Flag 1 asks for read permission on the content URI.
		if (Build.VERSION.SDK_INT >= 25 && flags and 1 != 0) {
			// A failed permission request returns false before any options are built.
			try {
				(contentInsertionScope.delegate as InputContentAccess).requestPermission()
			} catch (e: Exception) {
				e.toString()
				return false
			}
			val inputContentInfoApi =
				(contentInsertionScope.delegate as InputContentAccess).getInputContentInfo()
			val parcelable = inputContentInfoApi as Parcelable
			// Builds a new Bundle rather than writing into the caller's `opts`.
			val bundle: Bundle = if (options == null) {
				Bundle()
			} else {
				Bundle(options)
			}
			bundle.putParcelable("EXTRA_INPUT_CONTENT_INFO", parcelable)
			options = bundle
		}
		val receiver = viewCompat.receiver
		ClipData(
			(contentInsertionScope.delegate as InputContentAccess).getDescription(),
			ClipData.Item((contentInsertionScope.delegate as InputContentAccess).getContentUri())
		)
		(contentInsertionScope.delegate as InputContentAccess).getDescription()
		(contentInsertionScope.delegate as InputContentAccess).getLinkUri()
		if (options == null) {
			Bundle.EMPTY
		}
		return false
	}
	
	override fun onMenuModeChange(root: MenuModel) {
		val win: FeedViewModel = delegate as FeedViewModel

		val cb = win.callback

		// While the toolbar menu is showing, the panel is closed. Otherwise it is opened only if
		// `onPreparePanel` returns true.
		if (win.toolbar.widget.isMenuShowing()) {
			cb.onPanelClosed(108, root)
		} else if (cb.onPreparePanel(0, null, root)) {
			cb.onMenuOpened(108, root)
		}
	}
	
	open fun addExtraData(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {
	}
	
	@Throws(IOException::class)
	fun appendMapEntries(
		appendable: StringBuilder,
		entries: Iterator<*>
	) {
		// An empty iterator appends nothing. The separator goes only between entries, so "a"→1,
		// "b"→2 with ", " gives "a=1, b=2".
		if (entries.hasNext()) {
			val entry = entries.next() as Map.Entry<*, *>
			val key = entry.key
			val joiner = delegate as TextJoiner
			appendable.append(TextJoiner.toText(key))
			appendable.append("=" as CharSequence)
			appendable.append(TextJoiner.toText(entry.value))
			while (entries.hasNext()) {
				appendable.append(joiner.separator as CharSequence)
				val nextEntry = entries.next() as Map.Entry<*, *>
				appendable.append(TextJoiner.toText(nextEntry.key))
				appendable.append("=" as CharSequence)
				appendable.append(TextJoiner.toText(nextEntry.value))
			}
		}
	}
	
	open fun createNodeInfo(virtualViewId: Int): NodeInfo? {
		return null
	}
	
	open fun findFocus(focus: Int): NodeInfo? {
		return null
	}
	
	open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
		return false
	}
	
	override fun toString(): String {
		when (role) {
			7 -> {
				// Only role 7 holds a ContentInfo. Other roles use the default text.
				return "ContentInfoCompat{" + delegate as ContentInfo + "}"
			}
			else -> {
				return super.toString()
			}
		}
	}
	
	@Suppress("UNCHECKED_CAST")
	fun buildTrackTimeline(
		manifest: InputEventRecord,
		windowsDurationUs: PositionMapper
	): PointerEventBatch {
		// The delegate map, keyed by pointer id, carries each pressed pointer's last snapshot from
		// one call to the next.
		val manifestTracks = manifest.pointers as ArrayList<*>
		val timelinesByLanguage = LongMap<PointerChange>(manifestTracks.size)
		for (i in 0 until manifestTracks.size) {
			val adaptationSet = manifestTracks[i] as PointerEventData
			val language = adaptationSet.id
			val timelineCache = delegate as LongMap<PointerSnapshot>
			val timeline: PointerSnapshot? = timelineCache.get(language)
			val duration: Long
			val durationUs: Long
			val indexUnbounded: Boolean
			// A pointer with no stored snapshot takes its own uptime and position as the previous
			// values, with previous-down false.
			if (timeline == null) {
				duration = adaptationSet.uptime
				durationUs = adaptationSet.position
				indexUnbounded = false
			} else {
				// Only the stored screen position is mapped through `screenToLocal`. The current
				// values are passed through unchanged.
				durationUs = windowsDurationUs.screenToLocal(timeline.screenPosition)
				duration = timeline.uptime
				indexUnbounded = timeline.down
			}
			timelinesByLanguage.put(
				PointerChange(
					adaptationSet.id,
					adaptationSet.uptime,
					adaptationSet.position,
					adaptationSet.down,
					adaptationSet.pressure,
					duration,
					durationUs,
					indexUnbounded,
					adaptationSet.type,
					adaptationSet.history,
					adaptationSet.scrollDelta,
					adaptationSet.originalPosition
				),
				adaptationSet.id
			)
			// Remember pressed pointers for the next event; forget released ones.
			if (adaptationSet.down) {
				timelineCache.put(
					PointerSnapshot(
						adaptationSet.uptime,
						adaptationSet.screenPosition,
						adaptationSet.down
					),
					adaptationSet.id
				)
			} else {
				timelineCache.remove(adaptationSet.id)
			}
		}
		return PointerEventBatch(timelinesByLanguage, manifest)
	}
	
	fun updateSelection(pos: EditorValue, wordStart: Long, isStartHandle: Boolean, universe: SelectionAdjustment) {
		// A collapsed computed range shows a cursor handle, and any other range shows selection
		// handles.
		val handleState = if (TextRanges.isCollapsed(
				SelectionManager.computeSelection(
					delegate as SelectionManager,
					pos,
					wordStart,
					isStartHandle,
					false,
					universe,
					false
				)
			)
		) HandleState.Cursor else HandleState.Selection
		(delegate as SelectionManager).setHandleState(handleState)
	}
	
	companion object {
		@Volatile
		@JvmField
		var sInstance: MultiRoleWrapper? = null
	}
}
