/*
 * Builds the map URI and the share text for a bank branch. The share text holds the name, the
 * titled address and phone lines, and a map search link.
 */
package com.renlelin.enbank.ui.settings.map

import android.net.Uri
import com.renlelin.enbank.model.map.Branch
import com.renlelin.enbank.model.map.BranchLocation

class BranchesMapViewModel {
    fun getBranchLocationUri(branchLocation: BranchLocation): Uri {
        val locationUri =
            "geo:0,0?q=${branchLocation.latitude},${branchLocation.longitude}"
        return Uri.parse(locationUri)
    }

    fun getShareLocationBody(branch: Branch, addressTitle: String, numberTitle: String): String {
        val body = """${branch.name ?: ""}
            |${constructDetailItem(branch.branchAddress, addressTitle)}
            |${constructDetailItem(branch.phoneNumber, numberTitle)}
            |${constructMapDirectionsUrl(branch.location)}""".trimMargin()
        // A missing name leaves an empty first line, which trim removes. A blank middle field
        // still leaves an empty line.
        return body.trim()
    }

    private fun constructDetailItem(value: String?, title: String): String {
        return if (value.isNullOrBlank()) {
            ""
        } else {
            "$title: $value"
        }
    }

    private fun constructMapDirectionsUrl(location: BranchLocation) =
        "https://www.google.com/maps/search/?api=1&query=${location.latitude},${location.longitude}"

}
