/*
 * Runnable that applies a round's outcome for one seat on the table. It sets the pot chip layout
 * from flag, redraws the table, updates and reveals the seat's cards with their kind and rank, and
 * then animates the pot amount toward the seat after the given delay. The steps run in this fixed
 * order on the table view.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

class GameRoundTask
  implements Runnable
{
  final TableViewHD tableView;
  private byte[] cards;
  private long amount;
  private byte flag;
  private byte kind;
  private int pot;
  private byte seat;
  private byte rank;
  private int delay;

  // the string argument is not used
  public GameRoundTask(TableViewHD paramTableViewHD, byte paramByte1, byte paramByte2, long paramLong, String paramString, byte[] paramArrayOfByte, byte paramByte3, byte paramByte4, int paramInt1, int paramInt2)
  {
    this.tableView = paramTableViewHD;
    this.seat = paramByte1;
    this.flag = paramByte2;
    this.amount = paramLong;
    this.cards = paramArrayOfByte;
    this.kind = paramByte3;
    this.rank = paramByte4;
    this.pot = paramInt1;
    this.delay = paramInt2;
  }

  @Override
  public void run()
  {
    // The layout is hidden first and shown again only when flag is 0; any other flag leaves it
    // hidden.
    this.tableView.hideView(this.tableView.potChipLayout);
    if (this.flag == 0)
      this.tableView.showView(this.tableView.potChipLayout);
    else
      this.tableView.hideView(this.tableView.potChipLayout);
    // The cards are covered and the table refreshed before the new cards are drawn over them.
    this.tableView.coverHandCards(this.cards);
    this.tableView.refreshTable();
    this.tableView.updateCards(this.seat, this.cards, this.kind, this.rank);
    this.tableView.showHoleCardCovers(this.seat, this.cards, this.kind, this.rank);
    this.tableView.animatePotWin(this.seat, this.flag, this.amount, this.pot, this.delay, true);
  }
}
