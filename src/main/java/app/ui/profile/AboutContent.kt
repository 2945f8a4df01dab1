/*
 * Builds the About panel from fixed text: app name, version and a one-line description, then a
 * team heading, one card per entry of a hard-coded member list and a small footer. The appTheme
 * parameter is not used for any text here; it is only passed to TeamMemberCardContent for each
 * avatar's gradient ring. Cards appear in the list's order, so reordering the list reorders the
 * screen.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

@Composable
fun AboutContent(appTheme: AppTheme) {
    Column {
        Text("Nestview App", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Text("Version 1.0.0", color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(modifier = Modifier.height(8.dp))
        Text("A video marketplace for homes.", style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.height(16.dp))
        Text("Founding Team", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
        Spacer(modifier = Modifier.height(8.dp))
        
        // One card per founding team member
        val foundingTeam = listOf(
            TeamMember("Alex Rivera", "AR", "https://images.example/member1.jpg"),
            TeamMember("Sam Porter", "SP", "https://images.example/member2.jpg"),
            TeamMember("Jordan Lee", "JL", "https://res.cloudinary.com/example-cloud/image/upload/avatars/member3.png")
        )
        
        // Each card fills the width and has 4dp of vertical padding, so neighbouring cards sit 8dp
        // apart. The container colour is surfaceVariant at half alpha.
        foundingTeam.forEach { member ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)),
            ) {
                // TeamMemberCardContent is a ColumnScope extension, and Card's content lambda
                // supplies that scope.
                TeamMemberCardContent(appTheme, member)
            }
        }
        
        // 12dp separates the last card from the footer.
        Spacer(modifier = Modifier.height(12.dp))
        
        Text("© 2026 Nestview", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
    }
}
