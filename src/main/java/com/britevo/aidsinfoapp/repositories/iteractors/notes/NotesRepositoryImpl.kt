/*
 * Wraps the notes DAO so that note text is encrypted before every write and decrypted on each
 * emission of the notes flow. Each write changes the caller's Note, replacing noteData with its
 * encrypted form before the DAO gets it. After a call returns, the caller's object holds
 * ciphertext.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.notes

import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import com.britevo.aidsinfoapp.repositories.room.dao.notes.NotesDao
import com.britevo.aidsinfoapp.utils.CryptographyUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotesRepositoryImpl(
    private val notesDao: NotesDao,
    private val cryptographyUtil: CryptographyUtil
) : NotesRepository {

    override fun subscribeOnNotesFlow(): Flow<List<Note>> {
        return notesDao.subscribeOnNotesFlow().map {
            it.map {
                // apply changes each emitted Note in place and returns it, so the list holds the
                // same instances the DAO emitted, now with plaintext noteData.
                it.apply {
                    noteData = cryptographyUtil.decryptText(noteData)
                }
            }

        }
    }

    override suspend fun saveNoteSuspend(note: Note) {
        note.noteData = cryptographyUtil.encryptText(note.noteData)
        notesDao.insertSuspend(note)
    }

    override suspend fun editNoteSuspend(note: Note) {
        note.noteData = cryptographyUtil.encryptText(note.noteData)
        notesDao.updateSuspend(note)
    }

    override suspend fun deleteNoteSuspend(note: Note) {
        note.noteData = cryptographyUtil.encryptText(note.noteData)
        notesDao.deleteSuspend(note)
    }
}
