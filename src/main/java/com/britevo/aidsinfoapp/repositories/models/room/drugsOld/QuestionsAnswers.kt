/*
 * Defines the Room entity for table "ques_ans": each row is a heading and an answer linked by
 * patRelId to a PatientsFaq row. The rows are deleted along with that parent through the cascading
 * foreign key, and patRelId is indexed.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [ForeignKey(
        entity = PatientsFaq::class,
        parentColumns = ["id"],
        childColumns = ["patRelId"],
        onDelete = ForeignKey.CASCADE
    )],
    tableName = "ques_ans", indices = [Index(value = ["patRelId"])]
)
data class QuestionsAnswers(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo val patRelId: Int,
    @ColumnInfo val isWarning: Int,
    @ColumnInfo val heading: String,
    @ColumnInfo val answer: String,
)
