-- Traspasos de ejemplo: T-100 vigente con un paquete y lotes, T-101 cancelado, T-102 aplicado
INSERT INTO impuesto (imp_id, tasa) VALUES (1, 16);
INSERT INTO articulo (art_id, precio1, ieps_activo, cuota_ieps, receta) VALUES
  (1, 100, FALSE, 0, TRUE), (2, 50, TRUE, 10, FALSE), (3, 10, FALSE, 0, FALSE);
INSERT INTO articulo_impuesto (art_id, imp_id) VALUES (1, 1);
INSERT INTO paquete (paq_id, art_id) VALUES (1, 2);
INSERT INTO solicitud_traspaso (sol_id, folio, alias_ori) VALUES (1, 'S-7', 'Centro');
INSERT INTO traspaso (tra_id, folio, fecha, alias_des, status, total, comentario, sol_id) VALUES
  (1, 'T-100', '2026-03-05 10:30:00', 'Norte', 0, 1234.50, 'Urgente', 1),
  (2, 'T-101', '2026-04-01 09:00:00', 'Sur', -1, 9.00, NULL, NULL),
  (3, 'T-102', '2026-02-01 08:00:00', 'Sur', 2, 0, NULL, NULL);
INSERT INTO detalle_t (det_id, tra_id, art_id, cantidad, clave, descripcion, unidad, precio_con, importe_con) VALUES
  (1, 1, 1, 2, 'A1', 'Aspirina', 'PZA', 116.00, 232.00),
  (2, 1, 2, 3, 'P2', 'Botiquin', 'PAQ', 70.00, 210.00),
  (3, 1, 3, 5, 'C3', 'Curitas', 'CAJ', 9.00, 45.00),
  (4, 2, 3, 1, 'C3', 'Curitas', 'CAJ', 9.00, 9.00);
INSERT INTO detalle_paq_t (dpt_id, det_id, clave, descripcion, cantidad) VALUES
  (1, 2, 'X1', 'Jeringa', 4), (2, 2, 'X2', 'Gasa', 5);
INSERT INTO detalle_t_lote (dtl_id, det_id, lote, cantidad) VALUES
  (1, 1, 'L-1', 1.5), (2, 1, 'L-2', 0.5), (3, 3, 'L-3', 5);
