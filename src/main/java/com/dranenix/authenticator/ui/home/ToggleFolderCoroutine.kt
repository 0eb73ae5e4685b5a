/*
 * Runs the folder action on the IO dispatcher, then reloads the home data.
 */
package com.dranenix.authenticator.ui.home

import concurrency.runSuspendingScope
import folder.folderCountAction

suspend fun HomeViewModel.toggleCollapsedStateForFolder(folderId: Int) {
  runSuspendingScope(
      folderRepository.ioDispatcher, folderCountAction(folderRepository, folderId, null))
  loadHomeData()
}
