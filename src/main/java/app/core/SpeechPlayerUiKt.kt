/*
 * Builds a full-screen speech player sheet and a floating, draggable button for returning to it,
 * both in Jetpack Compose. PlayerSheet mirrors TtsPlayer through a state listener and shows the
 * current item's segments as a list that follows playback. Below the list it draws a progress bar,
 * transport buttons, a speed slider and sleep-timer chips, and it forwards playback actions
 * straight to TtsPlayer. While a timer is set, the sleep countdown is recomputed from
 * TtsPlayer.sleepEndAt once per second. BackToPlayerButton keeps its own animated offsets, and
 * after each drag animateSeekOffset settles it against the nearer side edge.
 */
@file:JvmName("SpeechPlayerUiKt")

package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.PlayMode as PlaybackMode

// Sleep timer choices in minutes; null switches the timer off.
@JvmField
internal val sleepTimerOptions = listOf(null, 10, 30, 60, 300)

/**
 * The same value sizes the button and drives its offset arithmetic, so the two always agree on how
 * much room the button takes.
 */
val BackButtonSize = 56.dp
/**
 * Gap kept between the floating button and the container edges, both on first placement and after
 * each snap.
 */
val BackButtonMargin = 10.dp

/**
 * Scrollable list of segment texts that highlights currentChapter and scrolls to it as playback
 * moves, unless the user is dragging the list.
 */
@Composable
fun ChapterList(
    chapters: List<String>,
    currentChapter: Int,
    modifier: Modifier,
) {
    val listState = rememberLazyListState()
    val interactionSource = listState.interactionSource
    // True only between a drag's Start and its Stop or Cancel. Flings are not tracked, because
    // only DragInteraction events are handled.
    val userScrolling = remember { mutableStateOf(false) }
    // Keyed on the list's interaction source, so the collector is started once and runs for as
    // long as the list is composed.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is DragInteraction.Start -> userScrolling.value = true
                is DragInteraction.Stop, is DragInteraction.Cancel -> userScrolling.value = false
            }
        }
    }
    // Records the time each drag ends, also when the value is false on first composition.
    val lastUserScrollAt = remember { mutableLongStateOf(0L) }
    LaunchedEffect(userScrolling.value) {
        if (!userScrolling.value) {
            lastUserScrollAt.longValue = System.currentTimeMillis()
        }
    }
    // Keyed on both values, so the effect reruns when the chapter changes and also when a drag
    // ends. After a drag the list scrolls back to the current entry.
    LaunchedEffect(currentChapter, userScrolling.value) {
        // Follow the spoken entry unless the user is dragging the list.
        if (!userScrolling.value && currentChapter in chapters.indices) {
            // The indices check above keeps an out-of-range currentChapter, for example -1 or a
            // stale index after the list shrinks, from being passed to animateScrollToItem.
            listState.animateScrollToItem(currentChapter)
        }
    }
    LazyColumn(
        modifier = modifier.tintedPanel(
            PlayerShapes.Panel,
            MaterialTheme.colorScheme.primary,
            0.07f,
            0.66f,
            0.34f,
        ),
        state = listState,
        contentPadding = PaddingValues(vertical = 12.dp),
    ) {
        // Rows are 0-based here, and IndexLabel shows position + 1, so the first segment reads as
        // 1.
        itemsIndexed(chapters) { index, text ->
            IndexLabel(index, text, index == currentChapter)
        }
    }
}

/**
 * Floating round button that shows a pause icon while playing and a play icon otherwise. It can be
 * dragged anywhere, settles against a side edge when released, and calls onClick on a tap.
 */
@Composable
fun BackToPlayerButton(
    isPlaying: Boolean,
    onClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Pixel sizes are needed because the Animatable offsets and the measured container size are
    // both in pixels.
    val buttonSizePx = with(density) { BackButtonSize.toPx() }
    val marginPx = with(density) { BackButtonMargin.toPx() }
    // Stays IntSize.Zero until the full-size outer Box reports its first measured size.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }
    // Tells the very first layout, which snaps the button into place, apart from later resizes,
    // which animate it.
    val placed = remember { mutableStateOf(false) }
    // Runs again on every container size change, for example on rotation. A zero size means layout
    // has not happened yet, so nothing is positioned.
    LaunchedEffect(containerSize.value) {
        val size = containerSize.value
        if (size.width == 0 || size.height == 0) return@LaunchedEffect
        // Example at 1080x2000 px with a 147 px button and a 26 px margin: the first snap goes to
        // x = 1080 - 147 - 26 = 907 and y = 2000 - 147 - 26 = 1827.
        if (!placed.value) {
            // First layout: start in the bottom-right corner.
            offsetX.snapTo(size.width - buttonSizePx - marginPx)
            offsetY.snapTo(size.height - buttonSizePx - marginPx)
            placed.value = true
        } else {
            // On later resizes the current offsets may lie outside the new bounds, so they are
            // pulled back to an edge with animation.
            animateSeekOffset(marginPx, buttonSizePx, offsetX, offsetY, containerSize)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { containerSize.value = it },
    ) {
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()) }
                .size(BackButtonSize)
                .shadow(8.dp, CircleShape, ambientColor = Color.Black.copy(alpha = 0.18f))
                .background(Color.White, CircleShape)
                .pointerInput(containerSize.value) {
                    detectDragGestures(
                        onDragEnd = {
                            scope.launch {
                                // Runs in the remembered scope because onDragEnd is not a suspend
                                // callback.
                                animateSeekOffset(marginPx, buttonSizePx, offsetX, offsetY, containerSize)
                            }
                        },
                    ) { change, dragAmount ->
                        change.consume()
                        // Each drag delta is applied with snapTo, so the button follows the finger
                        // directly instead of animating toward it.
                        scope.launch {
                            offsetX.snapTo(offsetX.value + dragAmount.x)
                            offsetY.snapTo(offsetY.value + dragAmount.y)
                        }
                    }
                }
                .pointerInput(Unit) {
                    // Taps get their own pointerInput so that a tap, which has no drag movement,
                    // still reaches onClick.
                    detectTapGestures(onTap = { onClick() })
                },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = "回到播放器",
                modifier = Modifier.size(22.dp),
                tint = Color(0xFF171717),
            )
        }
    }
}

/**
 * One list row with a 1-based number in a 24 dp column, then the text. Selection changes both
 * colours and bolds the text.
 */
@Composable
fun IndexLabel(
    position: Int,
    text: String,
    selected: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 9.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = (position + 1).toString(),
            modifier = Modifier.width(24.dp),
            color = if (selected) {
                MaterialTheme.colorScheme.onPrimaryContainer
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
            style = MaterialTheme.typography.labelMedium,
        )
        Text(
            text = text,
            color = if (selected) {
                MaterialTheme.colorScheme.onSurface
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
            lineHeight = 24.sp,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            ),
        )
    }
}

@Composable
fun PlayerSheet(
    onDismiss: () -> Unit,
    onRegenerate: () -> Unit,
) {
    // Seeded from TtsPlayer's current fields, with the remaining values filled by fixed defaults,
    // until the first listener callback replaces the whole object.
    val state = remember {
        mutableStateOf(
            TtsPlayState(
                TtsPlayer.currentItem,
                TtsPlayer.isPlaying,
                TtsPlayer.currentIndex(),
                TtsPlayer.itemCount(),
                0,
                0,
                PlaybackMode.BOOK,
                null,
                false,
            ),
        )
    }
    // Local copy of the speed, so the slider and its label update at once while dragging, without
    // waiting for TtsPlayer.
    val speed = remember { mutableFloatStateOf(TtsPlayer.speed) }
    val remainingMillis = remember { mutableLongStateOf(sleepRemainingMillis()) }
    // Adds the listener on entry and removes the same lambda on dispose, so the sheet stops
    // receiving updates once it leaves composition.
    DisposableEffect(Unit) {
        val listener: (TtsPlayState) -> Unit = { state.value = it }
        TtsPlayer.addStateListener(listener)
        onDispose { TtsPlayer.removeStateListener(listener) }
    }
    LaunchedEffect(Unit) {
        // Called once per time the sheet enters composition, after the listener is in place.
        TtsPlayer.prepare()
    }
    val item = state.value.item
    val timerMinutes = state.value.sleepTimerMinutes
    // Restarts whenever the chosen timer changes. The loop polls once per second and ends when the
    // timer is switched off (null) or the remaining time reaches 0.
    LaunchedEffect(timerMinutes) {
        remainingMillis.longValue = sleepRemainingMillis()
        while (timerMinutes != null && remainingMillis.longValue > 0L) {
            delay(1_000L)
            remainingMillis.longValue = sleepRemainingMillis()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            // Keeps touches from reaching the content behind the sheet.
            .pointerInput(Unit) { detectTapGestures { } },
    ) {
        SystemBarsBackground()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 18.dp),
            ) {
                ReadingSection(
                    text = item?.title ?: "",
                    topic = item?.topic ?: "",
                    onClose = { onDismiss() },
                    onRegenerate = { onRegenerate() },
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // One chip per PlaybackMode entry. Selection follows state.value.mode, which
                    // only changes when TtsPlayer reports back.
                    PlaybackMode.entries.forEach { mode ->
                        OptionChip(
                            label = mode.label,
                            selected = state.value.mode == mode,
                            onClick = { TtsPlayer.setMode(mode) },
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                val segments = item?.segments ?: emptyList()
                // Recomputed only when the item changes, so ChapterList gets the same list
                // instance across recompositions for the same item.
                val segmentTexts = remember(item) { segments.map { it.text } }
                // With no segments, a centred hint takes the list's weighted space, and the three
                // transport buttons below are disabled.
                if (segments.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "暂无可朗读内容，请先生成语音。",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                } else {
                    ChapterList(
                        segmentTexts,
                        state.value.segmentIndex,
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                }
                Spacer(Modifier.height(16.dp))
                // Uses the state object as a whole, so the bar and the item counter redraw on
                // every TtsPlayer update.
                ProgressHeader(state.value)
                Spacer(Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PlayerControlButton(
                        icon = Icons.Filled.SkipPrevious,
                        contentDescription = "上一条",
                        onClick = { TtsPlayer.previous() },
                        enabled = segments.isNotEmpty(),
                        size = 52.dp,
                    )
                    Spacer(Modifier.width(22.dp))
                    PlayerControlButton(
                        icon = if (state.value.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        contentDescription = if (state.value.isPlaying) "暂停" else "播放",
                        onClick = { TtsPlayer.togglePlayPause() },
                        enabled = segments.isNotEmpty(),
                        size = 76.dp,
                        primary = true,
                    )
                    Spacer(Modifier.width(22.dp))
                    PlayerControlButton(
                        icon = Icons.Filled.SkipNext,
                        contentDescription = "下一条",
                        onClick = { TtsPlayer.next() },
                        enabled = segments.isNotEmpty(),
                        size = 52.dp,
                    )
                }
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "播放速度",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Spacer(Modifier.weight(1f))
                    val currentSpeed = speed.floatValue
                    // Values within 0.01 of 1.0 get the fixed default-speed label, because slider
                    // floats may not land exactly on 1.0.
                    val speedLabel = if (abs(currentSpeed - 1f) < 0.01f) {
                        "原速 1.0x"
                    } else {
                        // Formats with two decimals using integer maths. For example, 1.25 gives
                        // 125, which shows as 1.25x, and 0.75 gives 75, which shows as 0.75x after
                        // zero-padding the fraction.
                        val hundredths = (currentSpeed * 100).roundToInt()
                        "${hundredths / 100}.${(hundredths % 100).toString().padStart(2, '0')}x"
                    }
                    Text(
                        text = speedLabel,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
                    )
                }
                // The 0.5 to 2.5 range with 7 steps gives 9 stops, 0.25 apart: 0.5, 0.75, 1.0 and
                // so on up to 2.5.
                Slider(
                    value = speed.floatValue,
                    onValueChange = { value ->
                        speed.floatValue = value
                        TtsPlayer.setSpeed(value)
                    },
                    valueRange = 0.5f..2.5f,
                    steps = 7,
                )
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "定时关闭",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Spacer(Modifier.weight(1f))
                    // The remaining time is shown only while a timer is set and time is left, so
                    // nothing is shown once it reaches 0.
                    if (timerMinutes != null && remainingMillis.longValue > 0L) {
                        // Remaining time rounded up to whole minutes.
                        val minutes = ((remainingMillis.longValue + 59_999L) / 60_000L).coerceAtLeast(1L)
                        // At 60 minutes or more the text switches to hours plus minutes. For
                        // example, 65 minutes shows as 1 hour and 5 minutes.
                        val remainingText = "剩余 " + if (minutes >= 60L) {
                            "${minutes / 60L} 小时 ${minutes % 60L} 分钟"
                        } else {
                            "$minutes 分钟"
                        }
                        Text(
                            text = remainingText,
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Renders one chip per option. The selected chip is the one equal to the
                    // player's timer value, so null selects the off chip when no timer is set.
                    sleepTimerOptions.forEach { minutes ->
                        val label = when (minutes) {
                            null -> "关闭"
                            60 -> "1 小时"
                            300 -> "5 小时"
                            else -> "$minutes 分钟"
                        }
                        OptionChip(
                            label = label,
                            selected = timerMinutes == minutes,
                            onClick = { TtsPlayer.setSleepTimer(minutes) },
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Header row with a close button on the left, a centred title block, and a regenerate button on
 * the right. Both buttons only invoke their callbacks.
 */
@Composable
fun ReadingSection(text: String, topic: String, onClose: () -> Unit, onRegenerate: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
        Spacer(Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "正在朗读",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleMedium,
            )
            // The middle line is left out entirely when both title and topic are blank. Otherwise
            // only the non-blank parts are joined, so a missing topic leaves no stray separator.
            if (text.isNotBlank() || topic.isNotBlank()) {
                Spacer(Modifier.height(2.dp))
                val parts = listOf(text, topic).filter { part -> part.isNotBlank() }
                Text(
                    text = parts.joinToString(" · "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Spacer(Modifier.height(2.dp))
            Text(
                text = "AI 合成语音",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onRegenerate) {
            Icon(Icons.Filled.Refresh, contentDescription = null)
        }
    }
}

/**
 * Shows the 1-based item number out of itemCount, and a bar filled by segment progress within the
 * current item.
 */
@Composable
fun ProgressHeader(state: TtsPlayState) {
    val total = state.segmentTotal
    // Counts the current segment as done. For example, segmentIndex 2 of total 5 gives 3 / 5 =
    // 0.6. A total of 0 gives an empty bar instead of dividing by zero.
    val progress = if (total > 0) (state.segmentIndex + 1).toFloat() / total else 0f
    val color = MaterialTheme.colorScheme.onPrimaryContainer
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = "第 ${state.itemIndex + 1}/${state.itemCount} 条知识点",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(6.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clip(PlayerShapes.Track)
                .drawBehind { drawRect(Color.Black.copy(alpha = 0.08f)) },
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress.coerceIn(0f, 1f))
                    .height(6.dp)
                    .clip(PlayerShapes.Track)
                    .drawBehind { drawRect(color) },
            )
        }
    }
}

// Moves the floating button to the nearer side edge and keeps it vertically inside the container.
suspend fun animateSeekOffset(
    margin: Float,
    buttonSize: Float,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
    containerSize: MutableState<IntSize>,
) {
    // Button's left offset when it rests against the right edge, inside the margin.
    val rightEdge = containerSize.value.width - buttonSize - margin
    // Compares the button's centre with the container's centre. For example, with width 1080 and a
    // 147 px button at x 300, the centre is 373.5, which is less than 540, so the button goes to
    // the left margin.
    val targetX = if (buttonSize / 2f + offsetX.value < containerSize.value.width / 2f) margin else rightEdge
    // animateTo suspends until the move finishes, so the horizontal move completes before the
    // vertical clamp starts.
    offsetX.animateTo(targetX, tween(durationMillis = 220))
    val bottomEdge = containerSize.value.height - buttonSize - margin
    // The upper bound is raised to at least the margin, because coerceIn throws when its range is
    // empty. That happens when the container is shorter than the button plus two margins.
    val targetY = offsetY.value.coerceIn(margin, bottomEdge.coerceAtLeast(margin))
    offsetY.animateTo(targetY, tween(durationMillis = 220))
}

/** BackToPlayerButton under the name ActionRunner2 calls. */
@Composable
fun backToPlayerButton(isPlaying: Boolean, onClick: Action) = BackToPlayerButton(isPlaying) { onClick.a() }

/** DualModeFunction mode 1's composable, drawn with the given composer (AppUtils3.indexLabel; GUESS layout). */
fun indexLabel(index: Int, changed: Int, title: String, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
    AppUtils3.indexLabel(index, changed, title, composer, enabled)

/** Time left on the sleep timer: 0 without one (sleepEndAt 0) and once its end has passed. */
private fun sleepRemainingMillis(): Long {
    // An end time of 0 means no timer is set.
    val endAt = TtsPlayer.sleepEndAt
    // Clamped at 0, so an end time already in the past reads as no time left and never as a
    // negative value.
    return if (endAt == 0L) 0L else (endAt - System.currentTimeMillis()).coerceAtLeast(0L)
}
