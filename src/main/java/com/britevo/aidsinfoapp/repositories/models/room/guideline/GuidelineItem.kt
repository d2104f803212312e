package com.britevo.aidsinfoapp.repositories.models.room.guideline

// Data class to hold detailed information about a guideline item

data class GuidelineItem(var id:Int,
                         var title: String, // Title of the guideline item
                         var revisionNote: String, // Revision note for the guideline item
                         var lastUpdatedDate: Long, // Timestamp of the last update
                         var bookPartsSize: Int, // Size of the book parts
                         var weight: Int, // Weight of the guideline item
                         var imageName: String, // Name of the image associated with the guideline item
                         var imageAlt: String, // Alternative text for the image
                         var imageUrl: String, // URL of the image
                         var show: Boolean, // Flag indicating whether the guideline item should be shown or not
                         var mustBeUpdated: Boolean // Flag indicating whether the guideline item must be updated

)
