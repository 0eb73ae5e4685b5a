package app.challenge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.shapes.LocalAppShapes

/**
 * Shows the map only when the challenge carries a location.
 */
internal fun mapContent(
    state: ChallengeDetails,
    mapHeight: Float,
    topPadding: Float,
    onMapReady: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    state.latLng?.let { latLng ->
        showHtmlContent(
            latLng = latLng,
            onReady = onMapReady,
            modifier = Modifier
                .fillMaxWidth()
                .height(mapHeight.dp)
                .padding(top = topPadding.dp)
                .clip(LocalAppShapes.current.medium)
                .testTag("cls_challenge_google_maps_container")
        )
    }
}
