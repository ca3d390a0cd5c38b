/*
 * Tests the sqflite plug-in through its method channel on an engine set up by
 * GeneratedPluginRegistrant. Each call yields a pair of answer kind and value. open() opens
 * notes.db, creates the note table if it is absent and returns the id that later calls pass back.
 * The tests cover values kept across a close and reopen, errors, and batches with and without
 * continueOnError.
 */
package com.dortatia.sqflite

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import io.flutter.plugins.call
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SqflitePluginTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val engine = FlutterEngine(context).also { GeneratedPluginRegistrant.registerWith(it) }

    private fun sqflite(method: String, vararg arguments: Pair<String, Any?>) =
        engine.call("com.tekartik.sqflite", method, mapOf(*arguments))

    private fun open(): Any? {
        val id = sqflite("openDatabase", "path" to "notes.db").second
        sqflite("execute", "id" to id, "sql" to "CREATE TABLE IF NOT EXISTS note (title TEXT NOT NULL, stars INTEGER)")
        return id
    }

    private fun titles(id: Any?) = sqflite("query", "id" to id, "sql" to "SELECT title FROM note ORDER BY title")

    @After
    fun detach() = engine.destroy()

    @Test
    fun rowsWrittenWithBoundValuesAreReadBackFromTheFile() {
        var id = open()
        // The insert answers the new row id, 1 as a Long, and the update answers the changed row
        // count as an Int.
        assertEquals("success" to 1L, sqflite("insert", "id" to id, "sql" to "INSERT INTO note VALUES (?, ?)",
            "arguments" to listOf("it's \"quoted\"", 3)))
        assertEquals("success" to 1, sqflite("update", "id" to id, "sql" to "UPDATE note SET stars = ? WHERE stars = ?",
            "arguments" to listOf(4.5, 3)))
        sqflite("closeDatabase", "id" to id)
        // Closing leaves a real file in the app's database directory, which the reopen below
        // reads.
        assertTrue(context.getDatabasePath("notes.db").isFile)

        id = open()
        // The reopened file still holds the row, with stars now 4.5 because the update matched the
        // old value 3.
        assertEquals("success" to mapOf("columns" to listOf("title", "stars"), "rows" to listOf(listOf("it's \"quoted\"", 4.5))),
            sqflite("query", "id" to id, "sql" to "SELECT * FROM note WHERE stars > ?", "arguments" to listOf(4)))
    }

    @Test
    fun failingStatementsAndClosedDatabasesAnswerErrors() {
        val id = open()
        assertEquals("error", sqflite("execute", "id" to id, "sql" to "INSERT INTO nowhere VALUES (1)").first)
        sqflite("closeDatabase", "id" to id)
        assertEquals("error" to "database_closed $id", titles(id))
    }

    @Test
    fun aBatchRollsBackOnErrorUnlessToldToContinue() {
        val id = open()
        val operations = listOf(
            mapOf("method" to "insert", "sql" to "INSERT INTO note VALUES (?, 1)", "arguments" to listOf("kept")),
            mapOf("method" to "insert", "sql" to "INSERT INTO note VALUES (?, 1)", "arguments" to listOf(null))
        )
        // The second insert binds null into the NOT NULL title column and fails; without
        // continueOnError the whole batch rolls back and the table stays empty.
        assertEquals("error", sqflite("batch", "id" to id, "operations" to operations).first)
        assertEquals("success" to mapOf("columns" to listOf("title"), "rows" to emptyList<Any>()), titles(id))

        val (answer, results) = sqflite("batch", "id" to id, "operations" to operations, "continueOnError" to true)
        assertEquals("success", answer)
        assertEquals(1L, (results as List<*>)[0])
        assertTrue((results[1] as Map<*, *>).containsKey("error"))
        assertEquals("success" to mapOf("columns" to listOf("title"), "rows" to listOf(listOf("kept"))), titles(id))
    }
}
